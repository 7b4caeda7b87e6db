package de.zaldeza.stubs

import de.zaldeza.tutasdk.FileClient
import de.zaldeza.tutasdk.FileClientException
import java.io.File

/**
 * Stand-in for the app's file storage: each content is a file of that name in [folder].
 */
class FolderFileClient(private val folder: File) : FileClient {
    override suspend fun persistContent(name: String, content: ByteArray) {
        File(folder, name).writeBytes(content)
    }

    override suspend fun readContent(name: String): ByteArray {
        val file = File(folder, name)
        if (!file.isFile) throw FileClientException.NotFound()
        return file.readBytes()
    }
}
