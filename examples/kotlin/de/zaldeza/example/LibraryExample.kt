/*
 * Runs the library through three separate stages inside one blocking coroutine. First it stores a
 * setting and an alarm in the app database and reads them back. Then it derives a key from a
 * passphrase and signs and verifies a message with Ed25519. Last, it logs in through Sdk with
 * MailServerRestClient and FolderFileClient, loads one mail and trashes it. Each stage prints what
 * it reads back and nothing is asserted, so the printed output is the result.
 */
package de.zaldeza.example

import de.zaldeza.stubs.FolderFileClient
import de.zaldeza.stubs.MailServerRestClient
import de.zaldeza.tutasdk.CredentialType
import de.zaldeza.tutasdk.Credentials
import de.zaldeza.tutasdk.IdTupleGenerated
import de.zaldeza.tutasdk.Sdk
import de.zaldeza.tutasdk.argon2idGenerateKeyFromPassphrase
import de.zaldeza.tutasdk.ed25519GenerateKeyPair
import de.zaldeza.tutasdk.ed25519Sign
import de.zaldeza.tutasdk.ed25519Verify
import de.zaldeza.tutashared.OperationType
import de.zaldeza.tutashared.alarms.EncryptedAlarmInfo
import de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity
import de.zaldeza.tutashared.alarms.EncryptedByRuleWrapper
import de.zaldeza.tutashared.alarms.EncryptedDateWrapper
import de.zaldeza.tutashared.alarms.EncryptedRepeatRule
import de.zaldeza.tutashared.data.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.file.Files

/**
 * The library used as the app uses it. Robolectric is the Android host: it gives the Context;
 * the stand-ins in stubs/ give the app's two clients. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    @Test
    fun run() = runBlocking {
        // The DAO calls below run directly on this thread inside runBlocking, not on a background
        // dispatcher.
        val db = AppDatabase.builder(RuntimeEnvironment.getApplication()).allowMainThreadQueries().build()
        db.keyValueDao().putString("theme", "dark")
        // Reads back the value just stored, so this prints "dark".
        println("setting theme = ${db.keyValueDao().getString("theme")}")
        // The rule is built positionally, with interval and count passed as strings; the excluded
        // date and the by-rule each go in a one-element list that the loop below prints back.
        val rule = EncryptedRepeatRule("WEEKLY", "1", "Europe/Berlin", "COUNT", "10",
            listOf(EncryptedDateWrapper("2026-12-24")), listOf(EncryptedByRuleWrapper("MO", "BYDAY")))
        // The alarm info's identifier, alarm-1, is what the loop below prints for this alarm.
        db.alarmInfoDao().insertAlarmNotification(EncryptedAlarmNotificationEntity(
            OperationType.CREATE, "Standup", "2026-12-21T09:00", "2026-12-21T09:15", "user", rule,
            EncryptedAlarmInfo("10M", "alarm-1"), null))
        for (alarm in db.alarmInfoDao().alarmNotifications()) {
            // The !! throws for a stored alarm without a repeat rule; the alarm inserted above has
            // one.
            val r = alarm.repeatRule!!
            println("alarm ${alarm.alarmInfo.identifier} '${alarm.summary}' ${r.frequency} every ${r.interval}, " +
                "excluded ${r.excludedDates.map { it.date }}, rules ${r.advancedRules.map { "${it.ruleType}=${it.interval}" }}")
        }
        // The crypto and SDK stages below don't touch the database.
        db.close()

        // The 16-byte salt holds the bytes 0 to 15 and is fixed, so the same passphrase gives the
        // same key on every run.
        val key = argon2idGenerateKeyFromPassphrase("correct horse", ByteArray(16) { it.toByte() })
        println("passphrase key: ${key.size} bytes ${key.joinToString("") { "%02x".format(it) }}")
        val keyPair = ed25519GenerateKeyPair()
        val message = "hello".toByteArray()
        val signature = ed25519Sign(keyPair.privateKey, message)
        // Verifies with the public key from the same pair over the unchanged message.
        println("signature verifies: ${ed25519Verify(keyPair.publicKey, message, signature)}")

        // apply seeds mail m1 into the inbox list before the SDK reads from this client.
        val server = MailServerRestClient("token").apply { addMail("inbox", "m1", "Welcome") }
        // A fresh temporary directory is created on each run.
        val files = FolderFileClient(Files.createTempDirectory("files").toFile())
        val sdk = Sdk("android", files, server)
        val loggedIn = sdk.login(Credentials("user@example.org", "user", "token", ByteArray(0), CredentialType.INTERNAL))
        val mailFacade = loggedIn.mailFacade()
        // Names the mail seeded above: list "inbox", element "m1".
        val id = IdTupleGenerated("inbox", "m1")
        println("mail: ${mailFacade.loadUntypedMail(id)}")
        mailFacade.trashMails(listOf(id))
        // Reads the mail straight from the server client, not through the SDK, to show what
        // trashing changed there.
        println("mailbox: ${server.mail("inbox", "m1")}")
    }
}
