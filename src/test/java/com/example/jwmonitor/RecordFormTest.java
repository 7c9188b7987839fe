/*
 * Round-trip tests for the jwdataform record classes, and for the message envelope against the
 * center's own parser. roundTrip parses sample text, writes each record back, parses and writes
 * again, and requires the two writings to match. Some tests also compare the first writing with
 * the sample file itself. Other tests check that records with a damaged base part are refused,
 * that the connection counters start near zero, and that JWXmlHeader reads back plain and
 * compressed envelopes from both sides.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.jwdataform.JWAlarmSendReport;
import com.example.jwdataform.JWConfigPhone;
import com.example.jwdataform.JWEquiAlarmDlgMsg;
import com.example.jwdataform.JWEquiAlarmRecord;
import com.example.jwdataform.JWEquiControl;
import com.example.jwdataform.JWEquiDataRecord;
import com.example.jwdataform.JWEquiLedger;
import com.example.jwdataform.JWEquiPara;
import com.example.jwdataform.JWEquiProp;
import com.example.jwdataform.JWInitEquiPara;
import com.example.jwdataform.JWTermRunInfo;
import com.example.jwdataform.JWXmlHeader;

import center.CenterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class RecordFormTest {

	private static String data(String strFile) throws Exception {
		// The sample file is read as UTF-8 with CR and LF removed. The comparisons against it need
		// this, because the written XML carries no line breaks.
		return new String(Files.readAllBytes(new File(Host.DATA, strFile).toPath()), StandardCharsets.UTF_8).replaceAll("[\r\n]", "");
	}

	// 读入 -> 写出 -> 再读入 -> 再写出, 两次写出相同
	private static <T> String roundTrip(String strData, Function<String, List<T>> parse, Function<T, String> write, int nCount) {
		// The second writing is compared with the first, not with the input. This catches data
		// that parsing loses or changes, even where the input is formatted differently from what
		// getXml writes.
		StringBuilder first = new StringBuilder(), second = new StringBuilder();
		List<T> records = parse.apply(strData);
		assertEquals(nCount, records.size());
		for (T record : records) first.append(write.apply(record));
		for (T record : parse.apply(first.toString())) second.append(write.apply(record));
		assertEquals(first.toString(), second.toString());
		return first.toString();
	}

	@Test
	public void centerRecordsAreWrittenAndReadBackUnchanged() throws Exception {
		// 3003 must be written back exactly as the file reads, and so must 3018, 3012 and 3006
		// below.
		String strProp = roundTrip(data("3003.txt"), s -> new JWEquiProp().getVector(s), JWEquiProp::getXml, 3);
		assertEquals(data("3003.txt"), strProp);
		// 3007 is only checked for stable output, plus a maximum value of 40 on the first record.
		String strPara = roundTrip(data("3007.txt"), s -> new JWEquiPara().getVector(s), JWEquiPara::getXml, 3);
		assertEquals(40f, new JWEquiPara().getVector(strPara).get(0).getMaxValue(), 0f);
		assertEquals(data("push3018.txt"), roundTrip(data("push3018.txt"), s -> new JWEquiAlarmDlgMsg().getMsgVector(s), JWEquiAlarmDlgMsg::getXml, 1));
		assertEquals(data("3012.txt"), roundTrip(data("3012.txt"), s -> new JWEquiLedger().getVector(s), JWEquiLedger::getXml, 1));
		assertEquals(data("3006.txt"), roundTrip(data("3006.txt"), s -> new JWEquiControl().getVector(s), JWEquiControl::getXml, 1));
		// Of the three 3015 records, the third keeps its parameter id P3.
		String strInit = roundTrip(data("3015.txt"), s -> new JWInitEquiPara().getVector(s), JWInitEquiPara::getXml, 3);
		assertEquals("P3", new JWInitEquiPara().getVector(strInit).get(2).getParaID());
	}

	@Test
	public void summaryAndPhoneSettingReadBackWhatTheyWrite() {
		JWAlarmSendReport report = new JWAlarmSendReport();
		report.setEventID("ZDP1");
		report.setAlarmCount(5);
		// Two reports written back to back parse as two separate records. The second keeps its
		// alarm count of 5.
		List<JWAlarmSendReport> reports = new JWAlarmSendReport().getReportVector(report.getXml() + report.getXml());
		assertEquals(2, reports.size());
		assertEquals(5, reports.get(1).getAlarmCount());

		JWConfigPhone phone = new JWConfigPhone();
		phone.setDialTone(1);
		phone.setTalkType(1);
		JWConfigPhone back = new JWConfigPhone();
		assertTrue(back.setXml(phone.getXml()));
		assertEquals(1, back.getDialTone());
		assertEquals(1, back.getTalkType());
	}

	// 基类字段缺失的记录不被接受
	@Test
	public void recordsWhoseBaseFailsAreRefused() {
		// Removing the first character damages the start of the written XML, and for each of the
		// three classes setXml must then return false.
		assertFalse(new JWAlarmSendReport().setXml(new JWAlarmSendReport().getXml().substring(1)));
		assertFalse(new JWEquiAlarmRecord().setXml(new JWEquiAlarmRecord().getXml().substring(1)));
		assertFalse(new JWEquiDataRecord().setXml(new JWEquiDataRecord().getXml().substring(1)));
	}

	@Test
	public void connectionTimeCountsFromTheConnect() {
		JWTermRunInfo info = new JWTermRunInfo();
		info.setConnectStatus(1);
		// Right after setConnectStatus(1), both second counters must be below 5.
		assertTrue(info.getConnSecond() < 5);
		assertTrue(info.getAllSecond() < 5);
	}

	@Test
	public void envelopeIsReadBackPlainAndCompressedOnBothSides() {
		// nCps takes the values 0 and 1, covering an uncompressed and a compressed envelope.
		for (int nCps = 0; nCps <= 1; nCps++) {
			JWXmlHeader header = new JWXmlHeader();
			header.setCmd(3049);
			header.setID(7);
			header.setResult(1);
			header.setCheck("A1B2");
			header.setCompress(nCps);
			header.addData("<ACCO>管理员</ACCO>");
			String strXml = header.getXml();

			JWXmlHeader back = new JWXmlHeader();
			back.setXml(strXml);
			assertEquals("<ACCO>管理员</ACCO>", back.getData());
			assertEquals(3049, back.getCmd());
			// The test never sets the sequence, so the value read back is compared with whatever
			// the sending header reports.
			assertEquals(header.getSeq(), back.getSeq());
			assertEquals("A1B2", back.getCheck());
			// 中心一侧读出同样的数据
			String[] h = CenterServer.parse(strXml);
			assertEquals("<ACCO>管理员</ACCO>", CenterServer.decode(h[10], Integer.parseInt(h[6])));
		}

		JWXmlHeader fromCenter = new JWXmlHeader();
		// An envelope built by the center with command 3002, sequence 5, result 4 and check C1
		// must read back its sequence, result and data.
		fromCenter.setXml(CenterServer.envelope(3002, 5, 987654321, 4, "<CID>串口一</CID>", "C1"));
		assertEquals(5, fromCenter.getSeq());
		assertEquals(4, fromCenter.getResult());
		assertEquals("<CID>串口一</CID>", fromCenter.getData());
	}
}
