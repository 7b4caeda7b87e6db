/*
 * Declares access to stored users and push identifier keys. Users can be read once as a list or
 * observed as a Flow. The open clear() empties both stores by calling clearKeys and then
 * clearUsers.
 */
package de.zaldeza.tutashared.data

import kotlinx.coroutines.flow.Flow

abstract class UserInfoDao {
	abstract fun users(): List<User>
	abstract fun observeUsers(): Flow<List<User>>
	abstract fun insertUser(user: User)
	abstract fun deleteUser(userId: String)
	abstract fun insertPushIdentifierKey(pushIdentifierKey: PushIdentifierKey)
	abstract fun getPushIdentifierKey(pushIdentifier: String): PushIdentifierKey?
	abstract fun clearKeys()
	abstract fun clearUsers()

	/**
	 * UserInfoDao_Impl runs this inside one transaction.
	 */
	open fun clear() {
		clearKeys()
		clearUsers()
	}
}
