package de.zaldeza.stubs

import de.zaldeza.tutasdk.FileClient
import de.zaldeza.tutasdk.FileClientException
import java.io.File

/**
 * Stand-in for the app's file storage: each content is a file of that name in [folder].
 */
class FolderFileClient(private val folder: File) : FileClient {
    override suspend fun persistContent(location: String, bytes: ByteArray) {
        File(folder, location).writeBytes(bytes)
    }

    override suspend fun readContent(location: String): ByteArray {
        val file = File(folder, location)
        if (!file.isFile) throw FileClientException.NotFound()
        return file.readBytes()
    }
}
