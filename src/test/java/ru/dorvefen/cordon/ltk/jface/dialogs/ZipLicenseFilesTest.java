package ru.dorvefen.cordon.ltk.jface.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipLicenseFilesTest {

	@Test
	void keepsOnlyLicenseEntriesInsideTheTemporaryFolder(@TempDir Path folder) throws IOException {
		Path zip = folder.resolve("licenses.zip");
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
			// "." resolves to the folder itself: copying it would fail and end the extraction.
			for (String name : List.of(".", "a.licen", "notes.txt", "../escaped.licen")) {
				out.putNextEntry(new ZipEntry(name));
				out.closeEntry();
			}
		}
		assertEquals(List.of("a.licen"), new ZipLicenseFiles(zip.toString()).get().stream()
				.map(path -> path.getFileName().toString()).toList());
	}

	@Test
	void aFileThatIsNoZipGivesNoLicense(@TempDir Path folder) throws IOException {
		assertEquals(List.of(), new ZipLicenseFiles(Files.writeString(folder.resolve("plain.zip"), "no zip").toString()).get());
	}

}
