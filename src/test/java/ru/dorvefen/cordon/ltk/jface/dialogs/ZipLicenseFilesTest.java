/*
 * Checks which entries ZipLicenseFiles extracts from an archive, and that it copes with an archive
 * that is not a zip.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipLicenseFilesTest {

	@Test
	void keepsOnlyLicenseEntriesInsideTheTemporaryFolder(@TempDir Path folder) throws IOException {
		// "." resolves to the folder itself: copying it would fail and end the extraction.
		String zip = archive(folder, ".", "a.licen", "notes.txt", "../escaped.licen");
		// notes.txt lacks the license extension, and ../escaped.licen would resolve outside the
		// temporary folder, so only a.licen remains.
		assertEquals(List.of("a.licen"), names(new ZipLicenseFiles(zip)));
	}

	@Test
	void extractsALicenseWhoseFolderHasNoEntry(@TempDir Path folder) throws IOException {
		// sub/ has no entry of its own, so its folder has to be made on the way. Both suppliers
		// keep the archive's entry order.
		String zip = archive(folder, "sub/b.licen", "a.licen");
		for (Supplier<List<Path>> licenses : List.of(new ZipLicenseFiles(zip), new AllLicensesFromArchive(zip))) {
			assertEquals(List.of("b.licen", "a.licen"), names(licenses));
		}
	}

	@Test
	void aFileThatIsNoZipGivesNoLicense(@TempDir Path folder) throws IOException {
		// A file that cannot be read as a zip gives an empty list rather than an exception.
		assertEquals(List.of(), new ZipLicenseFiles(Files.writeString(folder.resolve("plain.zip"), "no zip").toString()).get());
	}

	private String archive(Path folder, String... entries) throws IOException {
		Path zip = folder.resolve("licenses.zip");
		// Every entry is left empty: only the names matter to the code under test.
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
			for (String name : entries) {
				out.putNextEntry(new ZipEntry(name));
				out.closeEntry();
			}
		}
		return zip.toString();
	}

	private List<String> names(Supplier<List<Path>> licenses) {
		// Only file names are compared, since the extracted files live under a temporary folder.
		return licenses.get().stream().map(path -> path.getFileName().toString()).toList();
	}

}
