package syvimex.mastertest.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Client that performs a line-based text handshake and then reads a raw byte stream over the same
 * socket.
 */
public class FileClient {

    private String line = null;
    private String host = null;
    private String password = null;
    private int port = 8180;
    private Socket socket = null;
    private BufferedInputStream inBinari    = null;
    private PrintWriter  out = null;
    private DataInputStream  in = null;

    public FileClient(String host, int port, String password) {
        super();
        this.host = new String(host);
        this.password = new String(password);
        this.port = port;

    }

    /**
     * Handshake order: read greeting, send password, read reply, send the command, then read the
     * reply. Unless access is refused, it sends the file name and expects "File open." before
     * setting up the byte stream. An exception is printed and passed on to the caller.
     */
    public void Open(String fileName) throws Exception {
        try {
            socket = new Socket( host, port);

            // The lines are read byte by byte, so no byte of the file that follows "File open."
            // is read ahead into a buffer.
            in = new DataInputStream(socket.getInputStream());
            out = new PrintWriter(socket.getOutputStream(),true);

            line = in.readLine();
            System.out.println(line);
            out.println(password);

            line = in.readLine();
            System.out.println(line);
            out.println("file transwer");

            line = in.readLine();
            System.out.println(line);
            if(!line.equals("Access dinaid. God Bye.")){
                out.println(fileName);

                line = in.readLine();
                System.out.println(line);
                if(line.equals("File open.")){
                    // inBinari stays null unless this reply arrives, and Save and getInputStream
                    // depend on it.
                    inBinari = new BufferedInputStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Copies the stream byte by byte until end of stream, which means until the server closes the
     * connection. It must run after a successful Open; otherwise, as on a broken transfer, the
     * exception is printed and passed on to the caller.
     */
    public void Save(String fileName) throws Exception {
        try {
            BufferedOutputStream outFile = new BufferedOutputStream(new FileOutputStream(fileName));
            int c;

            while ((c = inBinari.read()) != -1) {
                outFile.write(c);
            }

            outFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    public InputStream getInputStream(){
        return inBinari;
    }


    static public void main (String args[]) throws Exception {
        FileClient fileClient = new FileClient("localhost", 8180,"<password>");
        fileClient.Open("SampleExam.jex");
        fileClient.Save("exams/12345.jex");
    }

}
