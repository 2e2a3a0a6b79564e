/*
 * Compresses and inflates byte data in the zlib format through java.util.zip, and reads text files
 * into strings. The array versions drive a new Deflater or Inflater in 1024-byte steps and return
 * the original array if an exception occurs, so the result alone does not show whether they
 * succeeded. The stream versions leave closing the caller's stream to the caller. The two file
 * readers do not depend on the zlib code, and they differ in charset and line ending.
 */
package www.YSxindianyi.app.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Z libray utils.
 */
public class ZLibUtils {

    public static byte[] compress(byte input[]) {
        byte output[];

        Deflater compresser = new Deflater();

        compresser.reset();
        compresser.setInput(input);
        // finish() must come before the loop; without it deflate keeps waiting for more input and
        // finished() never turns true.
        compresser.finish();
        // The initial size is only a guess: the buffer grows if the compressed form is larger, as
        // it can be for short or random data.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
        try {
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            output = input;
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // end() frees the native zlib memory, after which this Deflater cannot be used.
        compresser.end();
        return output;
    }

    public static void compress(byte[] content, OutputStream os) {
        DeflaterOutputStream dos = new DeflaterOutputStream(os);

        try {
            dos.write(content, 0, content.length);
            // finish() writes the remaining compressed data and the zlib trailer but does not
            // close os.
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static byte[] decompress(byte[] input) {
        byte[] output;

        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(input);

        ByteArrayOutputStream o = new ByteArrayOutputStream(input.length);

        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // If inflate returns nothing and asks for more bytes, the input ended before the
                // zlib trailer. Throwing stops what would otherwise be an endless loop, and the
                // catch then returns the input unchanged.
                if (i == 0 && decompresser.needsInput() && !decompresser.finished()) throw new java.util.zip.DataFormatException("input ends early");
                o.write(buf, 0, i);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            output = input;
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        decompresser.end();
        return output;
    }
	/**
	 * 解压流
	 * @param is 流
	 * @return 解压后的字节数组
	 */
	public static byte[] decompress(InputStream is){
		InflaterInputStream iis = new InflaterInputStream(is);
		ByteArrayOutputStream o = new ByteArrayOutputStream(1024);
		try {
			// i is both the size requested and the count just read, so after a short read of 300
			// bytes each later read asks for at most 300. The loop stops when read returns -1 or
			// 0.
			int i=1024;
			byte[] buf = new byte[i];

			while((i=iis.read(buf, 0, i))>0)
			{
				o.write(buf, 0, i);
			}

		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// An IOException is rethrown unchecked rather than returning partial output. The input
		// stream is not closed here.
		return o.toByteArray();
	}



    /**
     * 以行为单位读取文件
     *
     * @param fileName
     *            文件名
     */
    public static String readFileByLines(String fileName) {
        // Uses the platform default charset and adds the platform line separator after every line,
        // including the last. After an IOException the text read so far is returned.
        File file = new File(fileName);
        BufferedReader reader = null;
        StringBuffer sbf = new StringBuffer();
        try {
            System.out.println("以行为单位读取文件内容，一次读一整行：");
            reader = new BufferedReader(new FileReader(file));
            String tempString = null;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                sbf.append(tempString);
                sbf.append(System.getProperty("line.separator"));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return sbf.toString();
    }

    /**
     * 获取文本内容
     *
     * @param file
     * @return
     */
    public static String getFileContent(File file) {
        String content = "";

        // Only non-directories whose names end in "txt" are read, so a name such as "notestxt"
        // also matches. Anything else gives an empty string.
        if (!file.isDirectory()) {
            if (file.getName().endsWith("txt")) {
                try {
                    InputStream instream = new FileInputStream(file);
                    try {
                    InputStreamReader inputreader = new InputStreamReader(
                            instream, "UTF-8");
                    BufferedReader buffreader = new BufferedReader(
                            inputreader);
                    String line = "";
                    // 分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // Every line, including the last, ends with "\n". If reading fails
                        // partway, the lines already added stay in the result.
                        content += line + "\n";
                    }
                    } finally {
                        instream.close();
                    }
                } catch (FileNotFoundException e) {
                    Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d("TestFile", e.getMessage());
                }
            }
        }

        return content;
    }

}
