/*
 * Declares the credentials data access interface, which has no methods.
 */
package de.zaldeza.tutashared.credentials

interface CredentialsDao
