package syvimex.util;

import java.nio.charset.StandardCharsets;

/**
 * Переводит путь к файлу в вид, пригодный для URL
 */
public class CodeToURL {

    /**
     * Путь в виде URL: '\' становится '/', а каждый символ кроме латинских букв, цифр и
     * "-._~/:" кодируется байтами UTF-8 вида %XX. Например "C:\Тесты\1 #2.jex" даёт
     * "C:/%D0%A2%D0%B5%D1%81%D1%82%D1%8B/1%20%232.jex".
     * @param path путь к файлу
     * @return String путь в виде URL
     */
    public static String toURL(String path) {
        StringBuilder url = new StringBuilder();
        byte[] bytes = path.replace('\\', '/').getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            char c = (char)(bytes[i] & 0xFF);
            if (((c >= 'a') & (c <= 'z')) | ((c >= 'A') & (c <= 'Z')) | ((c >= '0') & (c <= '9'))
                    | ("-._~/:".indexOf(c) != -1))
                url.append(c);
            else
                url.append(String.format("%%%02X", (int)c));
        }
        return url.toString();
    }
}
