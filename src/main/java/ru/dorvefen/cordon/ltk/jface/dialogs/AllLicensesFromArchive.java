/*
 * Unpacks a zip archive into a new temporary directory and returns the paths of the extracted
 * files whose names end with the encrypted-license extension. get() runs extraction first and then
 * filters by file name. Failures are printed rather than thrown: a failed directory creation
 * yields an empty list, and a failed read keeps the files copied so far.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.passage.lic.base.io.PassageFileExtension;

final class AllLicensesFromArchive implements Supplier<List<Path>> {

	private final File archive;
	private final PassageFileExtension licen = new PassageFileExtension.LicenseEncrypted();

	AllLicensesFromArchive(String archive) {
		this.archive = new File(archive);
	}

	@Override
	public List<Path> get() {
		return licenses(extracted());
	}

	private List<Path> licenses(List<Path> extracted) {
		return extracted.stream().filter(path -> path.getFileName().toString().endsWith(licen.get())).toList();
	}

	private List<Path> extracted() {
		var destination = Optional.<Path>empty();
		try {
			destination = Optional.of(temporary());
			return extractedTo(destination.get());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The directory is only scheduled for deletion at JVM exit, so the returned paths stay
			// readable after get() returns.
			destination.map(Path::toFile).ifPresent(File::deleteOnExit);
		}
		return Collections.emptyList();
	}

	private Path temporary() throws IOException {
		// createTempDirectory adds its own unique suffix, so the hex timestamp only extends the
		// prefix.
		return Files.createTempDirectory("cordon-unzip-" + Long.toHexString(System.currentTimeMillis()));
	}

	private List<Path> extractedTo(Path destination) {
		List<Path> files = new ArrayList<>();
		try (var zip = new ZipFile(archive)) {
			var entries = zip.entries().asIterator();
			while (entries.hasNext()) {
				unzipEntry(entries.next(), zip, destination).ifPresent(files::add);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return files;
	}

	private Optional<Path> unzipEntry(ZipEntry entry, ZipFile zip, Path destination) throws IOException {
		// For example, an entry named "../x.lic" under /tmp/d normalizes to /tmp/x.lic, which
		// fails the startsWith check.
		Path newbie = destination.resolve(entry.getName()).normalize();
		// entries pointing outside the destination folder are skipped
		if (!newbie.startsWith(destination.normalize())) {
			return Optional.empty();
		}
		if (entry.isDirectory()) {
			Files.createDirectories(newbie);
			return Optional.empty();
		}
		// an archive may list a file without an entry for its folder
		Files.createDirectories(newbie.getParent());
		// With no copy options this throws if the target already exists, such as for a repeated
		// entry name; extractedTo catches it and stops the loop while keeping earlier files.
		Files.copy(zip.getInputStream(entry), newbie);
		return Optional.of(newbie);
	}
}
