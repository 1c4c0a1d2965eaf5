/*
 * Stand-in for the exam file server that syvimex.mastertest.util.FileClient talks to (Файл →
 * Открыть с сервера, FileClient.main). Written from the client's side of the talk alone, it is not
 * the real server. Run: java stubs/ExamFileServer.java [port] [password] [folder]
 * (defaults 8180, Director, exams). It serves one connection after another.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

public class ExamFileServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        String password = args.length > 1 ? args[1] : "Director";
        File folder = new File(args.length > 2 ? args[2] : "exams");
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("Exam file server on port " + server.getLocalPort() + ", folder " + folder);
            while (true) {
                try (Socket socket = server.accept()) {
                    serve(socket, password, folder);
                } catch (Exception e) {
                    System.out.println("Connection ended: " + e);
                }
            }
        }
    }

    private static void serve(Socket socket, String password, File folder) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        OutputStream raw = socket.getOutputStream();
        PrintWriter out = new PrintWriter(raw, true);
        out.println("Exam file server. Password?");
        boolean allowed = password.equals(in.readLine());
        out.println(allowed ? "Access granted. Command?" : "Access denied. Command?");
        String command = in.readLine();
        if (!allowed || !"file transwer".equals(command)) {
            out.println("Access dinaid. God Bye.");
            return;
        }
        out.println("File name?");
        String name = in.readLine();
        File file = name == null ? null : new File(folder, new File(name).getName());
        if (file == null || !file.isFile()) {
            out.println("File not found: " + name);
            return;
        }
        out.println("File open.");
        raw.write(Files.readAllBytes(file.toPath()));
        raw.flush();
    }
}
