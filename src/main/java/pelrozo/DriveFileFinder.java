package pelrozo;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.List;
import java.util.Set;

public final class DriveFileFinder implements JsonValues {
    /**
     * Finds a file by exact name in the Drive appDataFolder, fetching one result per page until a
     * file turns up or the pages run out. Returns null when nothing matches.
     */
    public File findAppDataFile(Drive drive, String fileName, Set fields) {
        ah.g_2.G(fields, "fields");
        // name and id are always added to the fields the caller requests.
        String fieldsString = qj.t_2.l2(dk.a_2.X(dk.a_2.X(fields, "name"), "id"), ", ", null, null, null, 62);
        // quotes and backslashes must be escaped inside a Drive query literal
        String escapedName = fileName == null ? null : fileName.replace("\\", "\\\\").replace("'", "\\'");
        String queryString = "name='" + escapedName + "'";
        String namespace = "appDataFolder";
        String destination = "nextPageToken, files(" + fieldsString + ")";
        String nextPageToken = null; // initial next page token
        File result = null;
        do {
            FileList fileList = (FileList) drive.files().list()
                    .setQ(queryString)
                    .setSpaces(namespace)
                    .setFields(destination)
                    .setPageSize(1)
                    .setPageToken(nextPageToken)
                    .execute();
            List files = fileList.getFiles();
            ah.g_2.F(files, "result.files");
            result = (File) qj.t_2.g2(files);
            nextPageToken = fileList.getNextPageToken();
        } while (nextPageToken != null && result == null);
        return result;
    }
}
