package de.zaldeza.stubs

import de.zaldeza.tutasdk.ElementValue
import de.zaldeza.tutasdk.FfiConverterMapStringTypeElementValue
import de.zaldeza.tutasdk.HttpMethod
import de.zaldeza.tutasdk.IdTupleGenerated
import de.zaldeza.tutasdk.RestClient
import de.zaldeza.tutasdk.RestClientOptions
import de.zaldeza.tutasdk.RestResponse
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's HTTP client and the mail server behind it: answers the core's requests
 * from an in-memory mailbox. A request needs a known `accessToken` header (else 401);
 * GET /rest/sys/session logs in, GET /rest/tutanota/mail/{listId}/{elementId} answers the mail
 * in the bindings' encoding of a Map<String, ElementValue>, and POST to .../trash, .../archive,
 * .../unread or .../read changes it. An unknown mail or path is 404, a wrong method 405.
 */
class MailServerRestClient(vararg accessTokens: String) : RestClient {
    data class Mail(val subject: String, val folder: String = "inbox", val unread: Boolean = true)

    private val accessTokens = accessTokens.toSet()
    private val mails = ConcurrentHashMap<IdTupleGenerated, Mail>()
    private val mailPath = Regex("/rest/tutanota/mail/([^/]+)/([^/]+)(?:/([^/]+))?")

    fun addMail(listId: String, elementId: String, subject: String, unread: Boolean = true) {
        mails[IdTupleGenerated(listId, elementId)] = Mail(subject, unread = unread)
    }

    fun mail(listId: String, elementId: String): Mail? = mails[IdTupleGenerated(listId, elementId)]

    override suspend fun requestBinary(url: String, method: HttpMethod, options: RestClientOptions): RestResponse {
        if (options.headers["accessToken"] !in accessTokens) return response(401)
        if (url == "/rest/sys/session") return response(if (method == HttpMethod.GET) 200 else 405)
        val (listId, elementId, action) = mailPath.matchEntire(url)?.destructured ?: return response(404)
        val id = IdTupleGenerated(listId, elementId)
        val mail = mails[id] ?: return response(404)
        if (action.isEmpty()) {
            if (method != HttpMethod.GET) return response(405)
            val fields = mapOf(
                "_id" to ElementValue.IdTupleGeneratedElementId(id),
                "subject" to ElementValue.String(mail.subject),
                "unread" to ElementValue.Bool(mail.unread),
            )
            val body = ByteBuffer.allocate(FfiConverterMapStringTypeElementValue.allocationSize(fields).toInt())
            FfiConverterMapStringTypeElementValue.write(fields, body)
            return response(200, body.array().copyOf(body.position()))
        }
        val changed = when (action) {
            "trash" -> mail.copy(folder = "trash")
            "archive" -> mail.copy(folder = "archive")
            "unread" -> mail.copy(unread = true)
            "read" -> mail.copy(unread = false)
            else -> return response(404)
        }
        if (method != HttpMethod.POST) return response(405)
        mails[id] = changed
        return response(200)
    }

    private fun response(status: Int, body: ByteArray? = null) = RestResponse(status.toUInt(), emptyMap(), body)
}
