/*
 * Unzips an archive into a new temporary folder and returns the extracted files whose names end
 * with the encrypted-license extension. Entries that would land outside the folder are skipped. A
 * failure while reading is printed and leaves the files extracted so far, and an empty list
 * results only if the folder cannot be made.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.passage.lic.base.io.PassageFileExtension;

final class ZipLicenseFiles implements Supplier<List<Path>> {

	private final File sourceFile;
	private final PassageFileExtension extension;

	/**
	 * Only the path is stored; each get opens the archive again and extracts into a fresh folder.
	 */
	ZipLicenseFiles(String source) {
		extension = new PassageFileExtension.LicenseEncrypted();
		sourceFile = new File(source);
	}

	public final List<Path> extractLicenseFiles() {
		return filterByExtension(extractToTempDirectory());
	}

	private List<Path> filterByExtension(List<Path> files) {
		return files.stream()//
				.filter(this::hasExtension)//
				.toList();
	}

	private List<Path> extractToTempDirectory() {
		Optional<Path> tmpFolder = Optional.empty();
		try {
			tmpFolder = Optional.of(createTempDirectory());
			return unzip(tmpFolder.get());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and failure alike, asking for deletion at JVM exit rather than now,
			// so the returned paths remain usable.
			tmpFolder.map(Path::toFile).ifPresent(File::deleteOnExit);
		}
		return Collections.emptyList();
	}

	private static Path createTempDirectory() throws IOException {
		// The hex time stamp only tags the prefix; createTempDirectory adds its own unique suffix.
		return Files.createTempDirectory("cordon-unzip-" + Long.toHexString(System.currentTimeMillis())); //$NON-NLS-1$
	}

	private List<Path> unzip(Path tmpFolder) {
		List<Path> files = new ArrayList<>();
		try (ZipFile zipFile = new ZipFile(sourceFile)) {
			Iterator<? extends ZipEntry> entries = zipFile.entries().asIterator();
			while (entries.hasNext()) {
				extractEntry(entries.next(), zipFile, tmpFolder)//
						.ifPresent(files::add);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return files;
	}

	private static Optional<Path> extractEntry(ZipEntry zipEntry, ZipFile zipFile, Path tmpFolder) throws IOException {
		// Normalizing both paths lets startsWith catch names like ../x: with base /tmp/d, ../x
		// resolves to /tmp/x and is dropped, as is an entry resolving to the base itself.
		final Path base = tmpFolder.toAbsolutePath().normalize();
		final Path newFile = base.resolve(zipEntry.getName()).normalize();
		if (!newFile.startsWith(base) || newFile.equals(base)) {
			return Optional.empty();
		}
		// Directory entries are created but never listed.
		if (zipEntry.isDirectory()) {
			Files.createDirectories(newFile);
			return Optional.empty();
		}
		// The target must not exist yet, otherwise the copy throws and unzip stops with a partial
		// list. Its folder is made here, as an archive may list a file without an entry for it.
		Files.createDirectories(newFile.getParent());
		Files.copy(zipFile.getInputStream(zipEntry), newFile);
		return Optional.of(newFile);
	}

	@Override
	public final List<Path> get() {
		return extractLicenseFiles();
	}

	private boolean hasExtension(Path it) {
		// Only the last name element is tested, so folders inside the archive do not affect the
		// match.
		return it.getFileName().toString().endsWith(this.extension.get());
	}
}
