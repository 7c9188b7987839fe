/*
 * Stand-in for the monitoring center (a server that commands other machines; it is not rebuilt here).
 * It speaks the center's message envelope on TCP, checks the login against its data folder, serves one
 * payload file per initial-load command with a check code, answers the client's actions from its data and
 * pushes messages (FLG 123456789) on request.
 *
 *   java stubs/center/CenterServer.java PORT DATADIR
 *
 * then a line "CMD FILE [RES]" on standard input pushes FILE (from DATADIR, "-" for none) as CMD to every
 * connected client. Tests use it in-process through the constructor, push() and dropClients().
 */
package center;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class CenterServer {
	static final int FLAG_CLIENT = 987654321;
	static final int FLAG_SERVER = 123456789;
	static final Charset GBK = Charset.forName("GBK");
	static final String[] TAGS = { "CMD", "SEQ", "FLG", "VER", "UID", "RES", "CPS", "SRC", "DES", "CHK", "DAT" };

	private final ServerSocket server;
	private final File dataDir;
	private final List<Socket> clients = new CopyOnWriteArrayList<>();
	private int nPushSeq = 1;
	private String strPswdMd5;

	/** Every request the clients sent (not their acks), as "CMD:payload". */
	public final List<String> received = Collections.synchronizedList(new ArrayList<>());
	/** Every reply sent, as "CMD RES". */
	public final List<String> answered = Collections.synchronizedList(new ArrayList<>());

	public CenterServer(int nPort, File dataDir) throws IOException {
		this.dataDir = dataDir;
		this.server = new ServerSocket(nPort, 50, InetAddress.getLoopbackAddress());
		this.strPswdMd5 = md5(login().getProperty("password"));
		Thread accept = new Thread(this::acceptLoop, "center-accept");
		accept.setDaemon(true);
		accept.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void close() throws IOException {
		server.close();
		dropClients();
	}

	/** Closes every client connection (the link drops; the server keeps listening). */
	public void dropClients() {
		for (Socket s : clients) {
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
		clients.clear();
	}

	/** Pushes a payload file of the data folder ("-" for none) as CMD with RES to every client. */
	public void push(int nCmd, String strFile, int nRes) throws IOException {
		String strDat = "-".equals(strFile) ? "" : payload(strFile);
		int nSeq;
		synchronized (this) {
			nSeq = nPushSeq++;
		}
		for (Socket s : clients) {
			send(s, envelope(nCmd, nSeq, FLAG_SERVER, nRes, strDat, ""));
		}
	}

	public int clientCount() {
		return clients.size();
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				clients.add(s);
				Thread t = new Thread(() -> serve(s), "center-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket s) {
		StringBuilder buff = new StringBuilder();
		char[] cs = new char[4096];
		try (Reader in = new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1)) {
			int n;
			while ((n = in.read(cs)) > 0) {
				buff.append(cs, 0, n);
				int nEnd;
				while ((nEnd = buff.indexOf("</XML>")) >= 0) {
					int nBegin = buff.indexOf("<XML>");
					String strMsg = (nBegin >= 0 && nBegin < nEnd) ? buff.substring(nBegin, nEnd + 6) : "";
					buff.delete(0, nEnd + 6);
					if (!strMsg.isEmpty()) {
						String strReply = answer(strMsg);
						if (null != strReply) {
							String[] h = parse(strReply);
							answered.add(h[0] + " " + h[5]);
							send(s, strReply);
						}
					}
				}
			}
		} catch (Exception e) {
			// the link dropped
		} finally {
			clients.remove(s);
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	private static void send(Socket s, String strXml) {
		try {
			OutputStream out = s.getOutputStream();
			synchronized (s) {
				out.write(strXml.getBytes(StandardCharsets.US_ASCII));
				out.flush();
			}
		} catch (IOException e) {
			// the link dropped
		}
	}

	/** The reply to one client message, or null for none (acks and unknown flags). */
	String answer(String strMsg) throws IOException {
		String[] h = parse(strMsg);
		int nCmd = Integer.parseInt(h[0]);
		int nSeq = Integer.parseInt(h[1]);
		if (FLAG_CLIENT != Integer.parseInt(h[2])) return null;
		String strDat = decode(h[10], Integer.parseInt(h[6]));
		String strChk = h[9];
		received.add(nCmd + ":" + strDat);

		switch (nCmd) {
		case 3001:
			int nLogin = checkLogin(strDat);
			return envelope(nCmd, nSeq, FLAG_CLIENT, nLogin, 1 == nLogin ? loginData(strDat) : "", "");
		case 3002: case 3003: case 3004: case 3005: case 3006: case 3007: case 3008: case 3009:
		case 3010: case 3011: case 3012: case 3013: case 3051: case 3052: case 3015:
			String strPayload = payload(nCmd + ".txt");
			String strDigest = md5(strPayload);
			if (3015 != nCmd && strDigest.equals(strChk)) {
				return envelope(nCmd, nSeq, FLAG_CLIENT, 4, "", strChk);
			}
			return envelope(nCmd, nSeq, FLAG_CLIENT, 1, strPayload, 3015 == nCmd ? "" : strDigest);
		case 3049:
			return envelope(nCmd, nSeq, FLAG_CLIENT, updatePassword(strDat), "", "");
		case 3050:
			String strCid = tag(strDat, "CID");
			boolean bKnown = null != strCid && !strCid.isEmpty() && payload("3006.txt").contains("<CID>" + strCid + "</CID>");
			return envelope(nCmd, nSeq, FLAG_CLIENT, bKnown ? 1 : -1, "", "");
		case 3054:
			return envelope(nCmd, nSeq, FLAG_CLIENT, knownDoor(strDat) ? 1 : -1, "", "");
		default:
			return envelope(nCmd, nSeq, FLAG_CLIENT, 1, "", "");
		}
	}

	private Properties login() throws IOException {
		Properties p = new Properties();
		try (Reader r = new InputStreamReader(new FileInputStream(new File(dataDir, "login.txt")), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		return p;
	}

	private int checkLogin(String strDat) throws IOException {
		Properties p = login();
		if (!p.getProperty("termid").equals(tag(strDat, "ID"))) return -4;
		if (!p.getProperty("account").equals(tag(strDat, "NAME")) || !strPswdMd5.equals(tag(strDat, "CITY"))) return -3;
		return 1;
	}

	private String loginData(String strDat) throws IOException {
		return "<ID>" + tag(strDat, "ID") + "</ID><PROV></PROV><CITY></CITY><NAME>" + login().getProperty("status") + "</NAME>";
	}

	private synchronized int updatePassword(String strDat) throws IOException {
		if (!login().getProperty("account").equals(tag(strDat, "ACCO")) || !strPswdMd5.equals(tag(strDat, "PSWD"))) return -3;
		strPswdMd5 = tag(strDat, "NAME");
		return 1;
	}

	private boolean knownDoor(String strDat) throws IOException {
		String strAdd = json(strDat, "add"), strDid = json(strDat, "did");
		Matcher m = Pattern.compile("\\{[^{}\\[\\]]*\\}").matcher(payload("3052.txt"));
		while (m.find()) {
			if (json(m.group(), "did").equals(strDid) && json(m.group(), "add").equals(strAdd)) return true;
		}
		return false;
	}

	private String payload(String strFile) throws IOException {
		return new String(Files.readAllBytes(new File(dataDir, strFile).toPath()), StandardCharsets.UTF_8).replaceAll("[\r\n]", "");
	}

	static String tag(String strText, String strTag) {
		Matcher m = Pattern.compile("<" + strTag + ">(.*?)</" + strTag + ">", Pattern.DOTALL).matcher(strText);
		return m.find() ? m.group(1) : null;
	}

	static String json(String strText, String strKey) {
		Matcher m = Pattern.compile("\"" + strKey + "\"\\s*:\\s*\"?([^\",}]*)").matcher(strText);
		return m.find() ? m.group(1).trim() : "";
	}

	/** Header fields in the fixed order CMD..DAT; a missing tag throws. */
	public static String[] parse(String strMsg) {
		String[] h = new String[TAGS.length];
		int nPos = 0;
		for (int i = 0; i < TAGS.length; i++) {
			int nBegin = strMsg.indexOf("<" + TAGS[i] + ">", nPos);
			int nEnd = strMsg.indexOf("</" + TAGS[i] + ">", nBegin);
			if (nBegin < 0 || nEnd < 0) throw new IllegalArgumentException("missing " + TAGS[i]);
			h[i] = strMsg.substring(nBegin + TAGS[i].length() + 2, nEnd);
			nPos = nEnd;
		}
		return h;
	}

	/** Base64 (whitespace ignored) of GBK text, zlib-inflated first when CPS is not 0. */
	public static String decode(String strB64, int nCps) {
		byte[] body = Base64.getMimeDecoder().decode(strB64);
		if (0 != nCps && body.length > 0) {
			Inflater inf = new Inflater();
			inf.setInput(body);
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			try {
				while (!inf.finished()) {
					int n = inf.inflate(buf);
					if (0 == n && (inf.needsInput() || inf.needsDictionary())) break;
					out.write(buf, 0, n);
				}
			} catch (java.util.zip.DataFormatException e) {
				throw new IllegalArgumentException(e);
			} finally {
				inf.end();
			}
			body = out.toByteArray();
		}
		return new String(body, GBK);
	}

	public static String envelope(int nCmd, int nSeq, int nFlag, int nRes, String strDat, String strChk) {
		byte[] raw = strDat.getBytes(GBK);
		return "<XML><CMD>" + nCmd + "</CMD><SEQ>" + nSeq + "</SEQ><FLG>" + nFlag + "</FLG><VER>3300</VER><UID>0</UID>"
				+ "<RES>" + nRes + "</RES><CPS>0</CPS><SRC>" + raw.length + "</SRC><DES>" + raw.length + "</DES>"
				+ "<CHK>" + strChk + "</CHK><DAT>" + Base64.getEncoder().encodeToString(raw) + "</DAT></XML>";
	}

	static String md5(String strText) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(strText.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02X", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		CenterServer center = new CenterServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("center stand-in listening on 127.0.0.1:" + center.getPort());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String strLine;
		while (null != (strLine = in.readLine())) {
			String[] arr = strLine.trim().split("\\s+");
			if (arr.length < 2) continue;
			try {
				center.push(Integer.parseInt(arr[0]), arr[1], arr.length > 2 ? Integer.parseInt(arr[2]) : 1);
				System.out.println("pushed " + arr[0] + " " + arr[1] + " to " + center.clientCount() + " client(s)");
			} catch (Exception e) {
				System.out.println("push failed: " + e);
			}
		}
		// standard input closed: keep serving until killed
		Thread.currentThread().join();
	}
}
