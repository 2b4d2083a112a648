// Media files of the stand-in servers (covers, comic pages, videos, APKs), made in code:
// plain one-colour PNGs, a tiny MP4 holding only ftyp, moov/mvhd (the duration the Vitamio
// stand-in reads) and a short mdat, and a small zip standing for an APK.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {

	private Media() {
	}

	/** A w x h PNG of one colour; the colour is picked from the key, so each key gets its own. */
	static byte[] png(String key, int w, int h) {
		int hash = key.hashCode() * 0x9E3779B1;
		int r = 64 + ((hash >>> 16) & 0x7f), g = 64 + ((hash >>> 8) & 0x7f), b = 64 + (hash & 0x7f);
		byte[] raw = new byte[h * (1 + 3 * w)];
		int i = 0;
		for (int y = 0; y < h; y++) {
			raw[i++] = 0; // filter: none
			for (int x = 0; x < w; x++) {
				raw[i++] = (byte) r;
				raw[i++] = (byte) g;
				raw[i++] = (byte) b;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			z.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(out);
			d.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream hd = new DataOutputStream(ihdr);
			hd.writeInt(w);
			hd.writeInt(h);
			hd.write(new byte[] { 8, 2, 0, 0, 0 }); // 8 bit, RGB
			chunk(d, "IHDR", ihdr.toByteArray());
			chunk(d, "IDAT", z.toByteArray());
			chunk(d, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes("US-ASCII");
		d.writeInt(data.length);
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}

	/** An MP4-like file: ftyp, moov with an mvhd of the given duration, then a short mdat. */
	static byte[] mp4(String key, int seconds) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(out);
			d.writeInt(24);
			d.writeBytes("ftyp");
			d.writeBytes("isom");
			d.writeInt(0x200);
			d.writeBytes("isom");
			d.writeBytes("mp41");
			d.writeInt(8 + 108);
			d.writeBytes("moov");
			d.writeInt(108);
			d.writeBytes("mvhd");
			d.writeInt(0); // version 0, no flags
			d.writeInt(0); // creation time
			d.writeInt(0); // modification time
			d.writeInt(1000); // timescale: ms
			d.writeInt(seconds * 1000); // duration
			d.writeInt(0x00010000); // rate 1.0
			d.writeShort(0x0100); // volume 1.0
			d.write(new byte[10]);
			int[] matrix = { 0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000 };
			for (int m : matrix) {
				d.writeInt(m);
			}
			d.write(new byte[24]);
			d.writeInt(2); // next track id
			byte[] payload = new byte[2048];
			for (int i = 0; i < payload.length; i++) {
				payload[i] = (byte) (key.hashCode() + i);
			}
			d.writeInt(8 + payload.length);
			d.writeBytes("mdat");
			d.write(payload);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A small zip with one text entry, standing for an APK. */
	static byte[] apk(String name) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry("README.txt"));
			zip.write(("Placeholder package " + name + " of the stand-in server.\n").getBytes("UTF-8"));
			zip.closeEntry();
			zip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
