// Stand-in for the analytics SDK's file helper: writes the bytes to the file.
package c.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class gm {

	public static void a(File file, byte[] content) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(content);
		}
	}
}
