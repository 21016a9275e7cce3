package com.solvalin.unzip.tools

import com.solvalin.unzip.AppTestCase
import org.junit.Assert.assertEquals
import org.junit.Test

/** Lists kept by SpUtils: past twenty the first entry is dropped, and nothing of an earlier save shows. */
class SpUtilsTest : AppTestCase() {

    @Test
    fun longListReadsBackWithoutStaleEntries() {
        SpUtils.setArray(null, ArrayList((0..21).map { "a$it" }), "recent")
        SpUtils.setArray(null, ArrayList((0..20).map { "b$it" }), "recent")
        assertEquals((1..20).map { "b$it" }, SpUtils.getArray<String>("recent"))
    }
}
