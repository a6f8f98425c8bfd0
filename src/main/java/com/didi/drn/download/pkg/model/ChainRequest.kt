package com.didi.drn.download.pkg.model

/**
 * The file a download chain works on ([dir]/[fileName]) and where its bundle is unpacked ([unzipDir]).
 * A step that writes a new copy (decryption) sets [fileName], and the later steps read that copy.
 */
class ChainRequest(
    val dir: String,
    var fileName: String,
    val unzipDir: String,
    val bundle: DownloadBundle
) {
    /**
     * filePath and zipDir are both dir. zipFileName follows fileName, so a decrypted copy is what
     * gets unzipped.
     */
    val filePath: String get() = dir
    val zipDir: String get() = dir
    val zipFileName: String get() = fileName
}
