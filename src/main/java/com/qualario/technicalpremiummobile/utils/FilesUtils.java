package com.qualario.technicalpremiummobile.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class FilesUtils {
    /**
     * Both paths stay empty until their setters run.
     */
    private static String internalFilesPath = "";
    private static String downloadsFilesPath = "";

    /**
     * Configura o local em que será salvo os arquivos internos do App
     *
     * @param internalFilesPath Path do diretório
     */
    public static void setInternalFilesPath(String internalFilesPath) {
        FilesUtils.internalFilesPath = internalFilesPath;
    }

    /**
     * Configura o local em que será salvo os arquivos de download do App
     *
     * @param downloadsFilesPath Path do diretório
     */
    public static void setDownloadsFilesPath(String downloadsFilesPath) {
        FilesUtils.downloadsFilesPath = downloadsFilesPath;
    }

    public static String getInternalFilesPath() {
        return internalFilesPath;
    }

    public static String getDownloadsFilesPath() {
        return downloadsFilesPath;
    }

    /**
     * Salva um arquivo a partir de um vetor de bytes
     *
     * @param bBytes Vetor de bytes
     * @param file   Arquivo
     * @param c      Contexto
     * @return Retorna verdadeiro se obteve sucesso ao salvar
     */
    public static boolean saveFile(byte[] bBytes, File file, Context c) {
        try {
            // openFileOutput expects a bare name inside the app's private directory; a path with
            // separators throws, which returns false.
            FileOutputStream output = c.openFileOutput(String.valueOf(file), Context.MODE_PRIVATE);
            try {
                output.write(bBytes);
            } finally {
                output.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Salva um arquivo a partir de um vetor de bytes
     *
     * @param bBytes Vetor de bytes
     * @param file   Arquivo
     * @return Retorna verdadeiro se obteve sucesso ao salvar
     */
    public static boolean saveFile(byte[] bBytes, File file) {
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                output.write(bBytes);
            } finally {
                output.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lê um arquivo e o retorna como um vetor de bytes
     *
     * @param aFile Arquivo a ser lido
     * @return Vetor de bytes do arquivo
     * @throws IOException Caso o arquivo tenha um tamanho maior que 2GB
     */
    public static byte[] readFile(File aFile) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(aFile, "r");
        try {
            long longlength = randomAccessFile.length();
            // Casting to int wraps sizes of 2^31 bytes or more, e.g. 2147483648 becomes
            // -2147483648, so the comparison catches files too large for one array.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            byte[] data = new byte[length];
            randomAccessFile.readFully(data);
            return data;
        } finally {
            randomAccessFile.close();
        }
    }

    /**
     * Calcula o CRC16 de um arquivo e compara com o CRC16 do servidor
     *
     * @param bBytes    Vetor de bytes do arquivo
     * @param serverCRC16 CRC16 do servidor
     * @return Retorna verdadeiro caso o CRC16 seja igual
     */
    public static boolean hasSameCRC(byte[] bBytes, int serverCRC16) {
        // crc16 only yields 0..0xFFFF, so a server value outside that range, such as a negative
        // signed short, never matches.
        return serverCRC16 == crc16(bBytes);
    }

    /**
     * Calcula o CRC16 de um vetor de bytes
     *
     * @param buf Vetor de bytes a ser calculado o CRC16
     * @return Retorna o CRC16 calculado
     */
    public static int crc16(final byte[] buf) {
        int len = buf.length;
        int crc = 0xFFFF;
        int i = 0;
        while (len-- != 0) {
            // The & 0xff binds before ^, so each byte enters unsigned; the swap plus the next
            // three steps keep crc within 16 bits, and an empty array returns the start value
            // 0xFFFF.
            crc = (((((crc << 8) | (crc >> 8)) & 0xffff) ^ (int) buf[i++] & 0xff));
            crc = ((crc ^ (crc & 0xff) >> 4));
            crc = ((crc ^ ((crc << 8) << 4)) & 0xffff);
            crc = ((crc ^ (((crc & 0xff) << 4) << 1)) & 0xffff);
        }
        crc = (crc & 0xffff);
        return ((int) crc);
    }

    /**
     * Calcula o MD5 de um vetor de bytes
     *
     * @param buf Vetor de bytes a ser calculado o MD5
     * @return Retorna o MD5 calculado
     */
    public static String md5(final byte[] buf) {
        try {
            // An MD5 digest is 16 bytes, so bytesToHex returns 32 uppercase characters; an empty
            // string signals that MD5 is unavailable.
            return paddStart(bytesToHex(MessageDigest.getInstance("MD5").digest(buf)), 32, '0');
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Converte um vetor de bytes para Hexadecimal
     *
     * @param bytes Vetor de bytes a ser convertido
     * @return Retorna a string hexadecimal
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF keeps negative bytes from producing negative array indexes.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Completa uma string com pads na frente
     *
     * @param toPad   String atual a ser completada
     * @param padLen  Tamanho final da string
     * @param padChar Caractere para completar
     * @return Retorna a string completada com pads
     */
    public static String paddStart(String toPad, int padLen, char padChar) {
        char[] myNewArray = new char[padLen];
        Arrays.fill(myNewArray, padChar);
        String padString = new String(myNewArray);
        // padLen must be at least toPad.length(), otherwise substring throws
        // StringIndexOutOfBoundsException; e.g. "AB" with 4 and '0' gives "00AB".
        return padString.substring(toPad.length()) + toPad;
    }
}
