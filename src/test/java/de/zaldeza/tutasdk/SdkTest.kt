/*
 * Drives the Sdk end to end under Robolectric, against a stub mail server and a folder-backed file
 * client. Each facade comes from a fresh Sdk logged in with the token "token". The tests check
 * mail loading and mail actions, and how server, client and login failures surface as exception
 * types. They also check the direct FileClientImpl and RestClientImpl wrappers and that a
 * destroyed facade refuses calls.
 */
package de.zaldeza.tutasdk

import de.zaldeza.stubs.FolderFileClient
import de.zaldeza.stubs.MailServerRestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The stub accepts only the access token "token". Mail a keeps the default unread flag, while
     * b and c start read.
     */
    private val server = MailServerRestClient("token").apply {
        addMail("list", "a", "Hello")
        addMail("list", "b", "Second", unread = false)
        addMail("list", "c", "Third", unread = false)
    }

    /**
     * Builds internal credentials with the given token and an empty byte array.
     */
    private fun credentials(accessToken: String) =
        Credentials("user@example.org", "userId", accessToken, ByteArray(0), CredentialType.INTERNAL)

    /**
     * Builds a new Sdk and logs in on each call. Tests can pass another RestClient while still
     * using the shared temporary folder.
     */
    private suspend fun mailFacade(restClient: RestClient = server): MailFacade =
        Sdk("android", FolderFileClient(folder.root), restClient).login(credentials("token")).mailFacade()

    /**
     * Runs the suspending block in runBlocking, so suspend calls can be tested for exceptions.
     */
    private inline fun <reified E : Throwable> assertThrows(noinline block: suspend CoroutineScope.() -> Unit): E =
        org.junit.Assert.assertThrows(E::class.java) { runBlocking(block = block) }

    @Test
    fun loginGivesMailFacadeAndUnknownTokenIsRefused() = runBlocking {
        mailFacade()
        val sdk = Sdk("android", FolderFileClient(folder.root), server)
        val e = assertThrows<LoginException.ApiCall> { sdk.login(credentials("other")) }
        // An unknown token surfaces as LoginException.ApiCall wrapping a server response of
        // NotAuthenticatedError.
        assertSame(HttpError.NotAuthenticatedError, (e.source as ApiCallException.ServerResponseException).source)
    }

    @Test
    fun loadUntypedMail() = runBlocking {
        val mail = mailFacade().loadUntypedMail(IdTupleGenerated("list", "a"))
        assertEquals(ElementValue.String("Hello"), mail["subject"])
        assertEquals(ElementValue.Bool(true), mail["unread"])
        // The _id element carries the full list and element id pair.
        assertEquals(ElementValue.IdTupleGeneratedElementId(IdTupleGenerated("list", "a")), mail["_id"])
    }

    @Test
    fun mailActionsChangeTheMailbox() = runBlocking {
        val facade = mailFacade()
        val ids = listOf(IdTupleGenerated("list", "b"), IdTupleGenerated("list", "c"))
        val mails = { ids.map { server.mail(it.listId, it.elementId)!! } }
        // Trashing moves mail a into the trash folder on the stub server.
        facade.trashMails(listOf(IdTupleGenerated("list", "a")))
        assertEquals("trash", server.mail("list", "a")!!.folder)
        facade.archiveMails(ids)
        facade.setUnreadStatusForMails(ids, true)
        // Archiving moves b and c, and marking them unread sets both flags; the next call clears
        // them again.
        assertTrue(mails().all { it.folder == "archive" && it.unread })
        facade.setUnreadStatusForMails(ids, false)
        assertTrue(mails().none { it.unread })
    }

    @Test
    fun failuresArriveAsApiCallException() = runBlocking {
        val notFound = assertThrows<ApiCallException.ServerResponseException> {
            // An unknown element id makes the server answer NotFoundError.
            mailFacade().trashMails(listOf(IdTupleGenerated("list", "unknown")))
        }
        assertSame(HttpError.NotFoundError, notFound.source)
        // Forwards only the session request, so login succeeds and the later mail load hits the
        // Suspended error.
        val failing = object : RestClient {
            override suspend fun requestBinary(url: String, method: HttpMethod, options: RestClientOptions) =
                if (url == "/rest/sys/session") server.requestBinary(url, method, options)
                else throw RestClientException.Suspended()
        }
        val e = assertThrows<ApiCallException.RestClient> {
            mailFacade(failing).loadUntypedMail(IdTupleGenerated("list", "a"))
        }
        // A RestClientException thrown by the app's client reaches the caller wrapped as
        // ApiCallException.RestClient.
        assertTrue(e.source is RestClientException.Suspended)
    }

    @Test
    fun fileClientImplCallsTheAppsFileClient() = runBlocking {
        // Wraps the handle that FfiConverterTypeFileClient.lower returns for the folder-backed
        // client.
        val files = FileClientImpl(FfiConverterTypeFileClient.lower(FolderFileClient(folder.root)))
        files.persistContent("blob", byteArrayOf(1, 2, 3))
        assertArrayEquals(byteArrayOf(1, 2, 3), files.readContent("blob"))
        assertThrows<FileClientException.NotFound> { files.readContent("missing") }
        // A plain file used as the root folder makes persisting fail, and the error message names
        // the blob.
        val broken = FileClientImpl(FfiConverterTypeFileClient.lower(FolderFileClient(folder.newFile())))
        val e = assertThrows<InternalException> { broken.persistContent("blob", byteArrayOf(1)) }
        assertTrue(e.message!!.contains("blob"))
    }

    @Test
    fun restClientImplCallsTheAppsRestClient() = runBlocking {
        val client = RestClientImpl(FfiConverterTypeRestClient.lower(server))
        // Passes the access token in the options map, as the stub server expects.
        val response = client.requestBinary("/rest/sys/session", HttpMethod.GET, RestClientOptions(mapOf("accessToken" to "token"), null, null))
        assertEquals(200u, response.status)
    }

    @Test
    fun callAfterDestroyIsRefused() = runBlocking {
        val facade = mailFacade()
        facade.destroy()
        assertThrows<IllegalStateException> { facade.trashMails(emptyList()) }
        // Gives the runBlocking block a Unit result, so the test method returns void as JUnit
        // requires.
        Unit
    }
}
