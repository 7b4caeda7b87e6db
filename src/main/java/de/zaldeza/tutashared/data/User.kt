/*
 * A Room row holding only a user's id, which is its primary key.
 */
package de.zaldeza.tutashared.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class User(@PrimaryKey val userId: String)
