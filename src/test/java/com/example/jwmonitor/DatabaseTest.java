/*
 * Runs Database against a real file. A fresh key reads as null, and an insert with only a key set
 * reads back an empty check code. An update is then visible through a second Database instance.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.jwdataform.JWCheckInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Test
	public void missingKeyIsNullAndRowsReadBack() {
		Database db = new Database();
		assertTrue(db.OpenDbase());
		assertNull(db.getCheckInfoChck("keycheckcominfo"));

		JWCheckInfo checkInfo = new JWCheckInfo();
		checkInfo.setKey("keycheckcominfo");
		db.insertCheckInfo(checkInfo);
		assertEquals("", db.getCheckInfoChck("keycheckcominfo"));

		checkInfo.setChck("A1B2");
		// Quotes and SQL text in the data are stored and read back character for character,
		// because ContentValues are bound as values rather than joined into the statement.
		checkInfo.setData("<CID>COM1</CID>'; DROP TABLE checkinfo; --");
		assertTrue(db.updateCheckInfo("keycheckcominfo", checkInfo));
		// 重新打开后仍可读取
		Database again = new Database();
		again.OpenDbase();
		assertEquals("A1B2", again.getCheckInfoChck("keycheckcominfo"));
		assertEquals("<CID>COM1</CID>'; DROP TABLE checkinfo; --", again.getCheckInfoData("keycheckcominfo"));
		assertNull(again.getCheckInfoData("keycheckequiprop"));
	}
}
