/*
 * Round-trips wheels through the export file. exportData writes a three-byte header and a
 * gzip-compressed JSON body. Opening that file's content URI in MainActivity asks to import it,
 * and confirming adds its wheels to those already stored. A file without the header must be passed
 * over without any dialog.
 */
package com.valroren.dice.util;

import static com.valroren.dice.start.Launcher.saveWheel;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;


import com.valroren.dice.activity.MainActivity;
import com.valroren.dice.app.App;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import repository.TurntableRepository;

@RunWith(RobolectricTestRunner.class)
public class DataExporterTest {
    @Test
    public void exportedWheelsAreOfferedAndImportedFromTheFile() throws Exception {
        // Empties every table, so only the two wheels saved here exist at export.
        App.instance.database.clearAllTables();
        TurntableRepository repository = TurntableRepository.instance;
        for (String title : new String[]{"午饭", "出游"}) {
            saveWheel(title, null, "一", "二");
        }

        File file = DataExporter.exportData(App.instance);
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The file must start with the three bytes of "pwh", and the rest must decompress to JSON
        // holding each title.
        assertArrayEquals("pwh".getBytes("UTF-8"), Arrays.copyOf(bytes, 3));
        assertTrue(GzipCodec.decompress(Arrays.copyOfRange(bytes, 3, bytes.length)).contains("\"title\":\"出游\""));

        // FileProvider keeps its roots in a static cache across tests, each of which has its own storage
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // handed on as the app shares it
        Uri shared = FileProvider.getUriForFile(App.instance, "com.valroren.dice.provider", file);
        // Starting main with a VIEW intent on the URI makes it read the file and ask how many
        // wheels to import.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, shared)).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否导入2个转盘？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both exported wheels are added to the two already stored, 2 + 2 = 4, rather than
        // replacing them.
        assertEquals(4, repository.getAllTurntables().size());
    }

    @Test
    public void fileWithoutTheHeaderIsIgnored() throws Exception {
        File file = new File(App.instance.getCacheDir(), "plain.pwh");
        byte[] packed = GzipCodec.compress("{\"wheels\":[{\"title\":\"午饭\"}]}");
        // The first three bytes of the compressed output are dropped before writing, and starting
        // main on this file is expected to show no dialog at all.
        Files.write(file.toPath(), Arrays.copyOfRange(packed, 3, packed.length));

        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
