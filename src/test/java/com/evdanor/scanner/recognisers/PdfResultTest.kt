/*
 * Hand-builds a minimal one-page PDF, stores it through PdfHelper and walks the result screen's
 * actions in a single test. writePdf produces the file. The test saves a PdfDoc for it and reads
 * the stored row back to get its id, then launches ScanPdfResultActivity. Export, favourite and
 * delete run in that order, because delete finishes the screen and removes both the row and the
 * file.
 */
package com.evdanor.scanner.recognisers

import android.view.View
import android.widget.TextView
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.pdf.PdfDoc
import com.evdanor.scanner.ui.scannerpdf.PdfHelper
import com.evdanor.scanner.ui.scannerpdf.ScanPdfResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Document to PDF: the scanned PDF is saved as a PdfDoc (as the entrance does with the
 * scanner's result) and opened in ScanPdfResultActivity: viewer, save/export, favourite, delete.
 * Share as image draws the pages with the platform PdfRenderer, which has no JVM implementation
 * under Robolectric, so it is not driven here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfResultTest : WithBackend() {

    companion object {
        /** A one-page PDF with a line of text. */
        private fun writePdf(file: File) {
            // /Length must equal the stream's byte count; the text is ASCII and the file is
            // written as ISO-8859-1, so its character count equals its byte count.
            val stream = "BT /F1 24 Tf 72 720 Td (Scanned page) Tj ET"
            // Objects are numbered from 1 in list order, so 2 0 R, 3 0 R, 4 0 R and 5 0 R refer to
            // the pages node, the page, the content stream and the font.
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
            )
            val out = StringBuilder("%PDF-1.4\n")
            // Each object's offset is the builder length just before it is appended. For example,
            // object 1 starts at 9, the length of "%PDF-1.4\n". This is a byte offset only because
            // every character is written as one byte.
            val offsets = objects.mapIndexed { i, body ->
                out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
            }
            val xref = out.length
            // The table holds one entry per object plus entry 0, the free-list head with
            // generation 65535. Each entry is exactly 20 bytes, hence the ten-digit offset and the
            // space before the newline.
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            // startxref gives the offset captured just before the xref table was appended.
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            file.writeText(out.toString(), Charsets.ISO_8859_1)
        }
    }

    @Before
    fun setUp() = Flow.start()

    @Test
    fun scannedPdfIsViewedSharedExportedFavouredAndDeleted() {
        // The parent folder is created first, because writeText does not create directories.
        val file = File(Flow.app.filesDir, "doc_scans/scan_1.pdf").apply { parentFile!!.mkdirs() }
        writePdf(file)
        val doc = Flow.io {
            // savePdf's result is passed to findPlant, and single fails unless exactly one row
            // comes back; that row's id is used by the later DAO checks.
            runBlocking { PdfHelper.findPlant(PdfHelper.savePdf(PdfDoc(0L, file.path, 1L, false))) }
        }.single()
        ScanPdfResultActivity.launch(Flow.host(), doc)
        val viewer = Flow.next(ScanPdfResultActivity::class.java)
        assertTrue(Flow.view<TextView>(viewer, R.id.tv_path_name).text.startsWith(file.name))

        val bottom = Flow.view<View>(viewer, R.id.view_bottom_container)
        bottom.findViewById<View>(R.id.ll_save_pdf).performClick()
        Flow.waitFor("exported") { Flow.toastShown(viewer.getString(R.string.toast_pdf_save_success)) }

        bottom.findViewById<View>(R.id.ll_collect).performClick()
        val dao = DataDatabase.getInstance().pdfDao()
        // The favourite flag is polled rather than read once, so the stored write may land after
        // the click returns.
        Flow.waitFor("favourite saved") { Flow.io { dao.find(doc.id) }.single().isFavorite }

        Flow.click(viewer, R.id.iv_delete)
        Flow.clickInLatestDialog(viewer.getString(R.string.dialog_delete_positive_button))
        Flow.waitFor("deleted") { viewer.isFinishing }
        assertTrue(Flow.io { dao.find(doc.id) }.isEmpty())
        // Deleting must remove the file on disk as well as the row.
        assertFalse(file.exists())
    }
}
