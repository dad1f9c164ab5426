/*
 * Checks how the app stores the login, the WeChat user, the ad config and collected words.
 * AccountManager and UserManager are used through their getInstance singletons and keep their
 * objects out of the default Realm. RealmManager wraps a default Realm instance, which each test
 * closes at the end. Small helpers build unmanaged beans, which are written with insert or
 * insertOrUpdate and read back, often detached with copyFromRealm.
 */
package com.quarilor.renmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.base.library.manager.RealmManager;
import com.quarilor.renmai.bean.AdConfigBean;
import com.quarilor.renmai.bean.AdIdsBean;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.bean.WxUserInfo;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.manager.UserManager;

import org.junit.Test;

import io.realm.Realm;
import io.realm.RealmList;

/** The login, the WeChat user, the ad config and the collected words as the app stores them. */
public class StorageTest extends AppTest {

    /**
     * The phone is fixed, so the test can check that fields besides uid and token survive storage.
     */
    private static LoginBean loginBean(String uid, String token) {
        LoginBean bean = new LoginBean();
        bean.uid = uid;
        bean.token = token;
        bean.phone = "13800000001";
        return bean;
    }

    @Test
    public void accountManagerKeepsOneLoginPerUid() {
        AccountManager accounts = AccountManager.getInstance(app());
        assertFalse(accounts.checkLogin());
        assertNull(accounts.getToken());

        accounts.setLoginBean(loginBean("1001", "t1"));
        assertTrue(accounts.checkLogin());
        assertEquals("1001", accounts.getUserId());
        // Editing the returned bean must not change the stored token: changes made to what
        // getLoginBean returns are not written back.
        LoginBean copy = accounts.getLoginBean();
        copy.token = "changed";
        assertEquals("t1", accounts.getToken());
        assertEquals("13800000001", accounts.getLoginBean().phone);

        // A second login with the same uid replaces the first, so the token becomes t2.
        accounts.setLoginBean(loginBean("1001", "t2"));
        assertEquals("t2", accounts.getToken());

        accounts.clear();
        assertFalse(accounts.checkLogin());
        assertNull(accounts.getUserId());
    }

    /**
     * typeCodes are read as type, code pairs: adConfig("5000001", "split", "887", "banner", "945")
     * gives two slots, split to 887 and banner to 945, while adConfig("old") has none.
     */
    private static AdConfigBean adConfig(String appid, String... typeCodes) {
        AdConfigBean bean = new AdConfigBean();
        bean.appid = appid;
        bean.active = "PANGOLIN";
        bean.ids = new RealmList<>();
        for (int i = 0; i < typeCodes.length; i += 2) {
            AdIdsBean ids = new AdIdsBean();
            ids.type = typeCodes[i];
            ids.code = typeCodes[i + 1];
            bean.ids.add(ids);
        }
        return bean;
    }

    @Test
    public void defaultRealmReplacesTheAdConfigAndFindsSlotsByType() {
        RealmManager realm = new RealmManager(Realm.getDefaultInstance());
        realm.insert(adConfig("old"));
        // WelcomeActivity's replace, then TTAdManagerHolder's reads
        realm.deleteAll(AdConfigBean.class);
        realm.deleteAll(AdIdsBean.class);
        realm.insert(adConfig("5000001", "split", "887", "banner", "945"));
        // copyFromRealm detaches the result, so its fields and list can be read as plain values.
        AdConfigBean config = realm.copyFromRealm(realm.findFirst(AdConfigBean.class));
        assertEquals("5000001", config.appid);
        // The replace must leave exactly one config; the "old" one is gone.
        assertEquals(1, realm.where(AdConfigBean.class).findAll().size());
        assertEquals(2, config.ids.size());
        assertEquals("887", realm.copyFromRealm(realm.where(AdIdsBean.class).equalTo("type", "split").findFirst()).code);
        assertEquals("945", realm.where(AdIdsBean.class).equalTo("type", "banner").findFirst().code);
        // Looking up a type that was never written gives null.
        assertNull(realm.where(AdIdsBean.class).equalTo("type", "urge").findFirst());
        realm.close();
    }

    private static WordInfoBean word(int autoId, String name) {
        WordInfoBean word = new WordInfoBean();
        word.autoId = autoId;
        word.name = name;
        word.desc = new RealmList<>();
        word.desc.add(name + " desc");
        return word;
    }

    @Test
    public void collectedWordIsFoundByAutoIdUntilDeleted() {
        RealmManager realm = new RealmManager(Realm.getDefaultInstance());
        // Writing autoId 7 a second time must update that row instead of adding one, so two words
        // remain and only one has id 7.
        realm.insertOrUpdate(word(7, "apple"));
        realm.insertOrUpdate(word(8, "pear"));
        realm.insertOrUpdate(word(7, "apple"));
        assertEquals(1, realm.where(WordInfoBean.class).equalTo("autoId", 7).findAll().size());
        WordInfoBean found = realm.copyFromRealm(realm.where(WordInfoBean.class).equalTo("autoId", 7).findFirst());
        assertEquals("apple", found.name);
        assertEquals("apple desc", found.desc.get(0));

        // deleteByField removes only the rows with autoId 7, so pear stays.
        realm.deleteByField(WordInfoBean.class, "autoId", 7);
        assertEquals(0, realm.where(WordInfoBean.class).equalTo("autoId", 7).findAll().size());
        assertEquals(1, realm.where(WordInfoBean.class).findAll().size());
        realm.close();
    }

    @Test
    public void configurationsKeepTheirOwnObjects() {
        // The WeChat user goes to UserManager, the login to AccountManager and the word to the
        // default Realm. Neither manager's object may show up in that Realm, and clearing one
        // store leaves the others unchanged.
        WxUserInfo user = new WxUserInfo();
        user.openid = "oOpen1001";
        user.nickname = "小林";
        UserManager.getInstance(app()).setCurUser(user);
        AccountManager.getInstance(app()).setLoginBean(loginBean("1001", "t1"));
        RealmManager realm = new RealmManager(Realm.getDefaultInstance());
        realm.insertOrUpdate(word(7, "apple"));

        assertNull(realm.findFirst(LoginBean.class));
        assertNull(realm.findFirst(WxUserInfo.class));
        AccountManager.getInstance(app()).clear();
        assertEquals("小林", UserManager.getInstance(app()).getCurUser().nickname);
        assertEquals(1, realm.where(WordInfoBean.class).findAll().size());
        UserManager.getInstance(app()).clear();
        assertNull(UserManager.getInstance(app()).getCurUser());
        assertEquals(1, realm.where(WordInfoBean.class).findAll().size());
        realm.close();
    }
}
