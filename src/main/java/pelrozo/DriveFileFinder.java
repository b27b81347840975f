/*
 * Looks up a file by exact name in the Drive app data folder. It asks for one result per page and
 * follows page tokens until a match appears or the pages run out, returning null when none is
 * found.
 */
package pelrozo;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class DriveFileFinder {
    public File findAppDataFile(Drive drive, String fileName, Set fields) throws IOException {
        Intrinsics.checkNotNullParameter(fields, "fields");
        // Adds name and id to the caller's fields in insertion order, so {"size"} becomes "size,
        // name, id". A field already present is not repeated.
        String fieldsString = CollectionsKt.joinToString(SetsKt.plus(SetsKt.plus(fields, "name"), "id"), ", ", "", "", -1, "...", null);
        // quotes and backslashes must be escaped inside a Drive query literal
        String escapedName = fileName == null ? null : fileName.replace("\\", "\\\\").replace("'", "\\'");
        // With the escaping above, a name such as it's.json becomes the query name='it\'s.json'.
        String queryString = "name='" + escapedName + "'";
        String namespace = "appDataFolder";
        // For the example fields, the request asks for "nextPageToken, files(size, name, id)".
        String destination = "nextPageToken, files(" + fieldsString + ")";
        String nextPageToken = null; // initial next page token
        File result = null;
        // A page can come back empty while more pages exist, so the loop keeps requesting while a
        // next token exists and nothing was found.
        do {
            FileList fileList = (FileList) drive.files().list()
                    .setQ(queryString)
                    .setSpaces(namespace)
                    .setFields(destination)
                    .setPageSize(1)
                    .setPageToken(nextPageToken)
                    .execute();
            // A missing file list fails the null check below instead of being treated as empty.
            List files = fileList.getFiles();
            Intrinsics.checkNotNullExpressionValue(files, "result.files");
            result = (File) CollectionsKt.firstOrNull(files);
            nextPageToken = fileList.getNextPageToken();
        } while (nextPageToken != null && result == null);
        return result;
    }
}
