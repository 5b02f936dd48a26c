/*
 * Checks LoginService's saved login on its own, with no server: it is a single row read through
 * LoginDao, updated with a user id, and removed on logout.
 */
package com.selnolor.android.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnolor.android.imformation.channel.dao.LoginDao;
import com.selnolor.android.mine.login.service.LoginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    /** A login is one row of the SQLite table: saved, given its user id, read back, and deleted on logout. */
    @Test
    public void loginSavedAndReadBack() {
        // Two saves leave one row: the second replaces the first.
        LoginService.saveLoginStatus("13800000009", "old-token");
        LoginService.saveLoginStatus("13800000001", "token-1");
        assertEquals(1, LoginDao.findAll().size());
        assertTrue(LoginService.isAutoLogin());
        // The phone is masked as its first three digits, four stars and its last four: 138 + ****
        // + 0001.
        assertEquals("138****0001", LoginService.getPhone());

        // Setting user id 7 keeps the token of the same row.
        LoginService.updateAutoLogin(7);
        assertEquals(Integer.valueOf(7), LoginDao.findAll().get(0).getUserId());
        assertEquals(Integer.valueOf(7), LoginService.getLogin().getUserId());
        assertEquals("token-1", LoginService.getLogin().getToken());

        // After delete, isAutoLogin is false, getLogin returns null and the table is empty.
        LoginService.deleteAutoLogin();
        assertFalse(LoginService.isAutoLogin());
        assertNull(LoginService.getLogin());
        assertTrue(LoginDao.findAll().isEmpty());
    }
}
