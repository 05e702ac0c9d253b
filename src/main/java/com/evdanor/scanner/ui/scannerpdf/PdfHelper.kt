/*
 * Wraps each pdf DAO call so that it never throws to the caller: any exception becomes an empty
 * list for find, or -1 for save, update and delete. On success, save passes back the DAO's own
 * value, while update and delete return 0.
 */
package com.evdanor.scanner.ui.scannerpdf

import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.pdf.PdfDoc

object PdfHelper {

    suspend fun findPlant(id: Long): MutableList<PdfDoc> {
        return try {
             DataDatabase.getInstance().pdfDao().find(id).toMutableList()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    suspend fun savePdf(pdfDoc: PdfDoc): Long {
        return try {
            DataDatabase.getInstance().pdfDao().save(pdfDoc)
        } catch (e: Exception) {
            -1L
        }
    }

    suspend fun updatePdf(pdfDoc: PdfDoc): Long {
        return try {
            DataDatabase.getInstance().pdfDao().update(pdfDoc)
            // 0 only means the DAO call finished without throwing; the DAO's result is not looked
            // at.
            0L
        } catch (e: Exception) {
            -1L
        }
    }

    suspend fun deletePdf(id: Long): Int {
        try {
            DataDatabase.getInstance().pdfDao().delete(id)
            return 0
        } catch (e: Exception) {
            return -1
        }
    }
}
