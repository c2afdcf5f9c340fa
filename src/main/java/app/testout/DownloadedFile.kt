/*
 * Moves the download loop one link forward and starts the next download; the path argument is not
 * read.
 */
package app.testout

/**
 * A file of the test-out data is saved under filesDir, where GlobalHelper.resolvePath finds it by
 * name; the loop moves on to the next link.
 */
fun processDownloadedFile(view: TestOutDownloadView, path: String) {
    view.fileIndex++
    view.downloadNextFile()
}
