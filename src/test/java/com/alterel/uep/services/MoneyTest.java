/*
 * Exercises the doctor's money screens, reached from the points screen or the personal tab through
 * helpers inherited from Services. score() registers a balance of 2000, opens the points screen
 * and waits for that balance, so every withdrawal check is measured against the same figure. Each
 * test registers only the responses its screen asks for, taps through it, and reads back what was
 * sent by API name. Dialog text and toasts are the outcomes checked. pickIdPhoto supplies a
 * gallery image to the bank-card screen through a content Uri.
 */
package com.alterel.uep.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.alterel.uep.activity.AddBankCardActivity;
import com.alterel.uep.activity.MyRunningAccountActivity;
import com.alterel.uep.activity.MyScoreActivity;
import com.alterel.uep.activity.MyWithdrawActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The running account, withdrawing, adding a bank card. */
public class MoneyTest extends Services {

    /**
     * The 2000 here is the balance the withdrawal limits below are tested against.
     */
    MyScoreActivity score() {
        register("integral.getUserTask", "{\"integral\":2000,\"totalNum\":1,\"userTask\":[]}");
        MyScoreActivity score = fromMy(R.id.integral_info_ly, MyScoreActivity.class);
        waitText(score, R.id.current_integral, "2000");
        return score;
    }

    @Test
    public void runningAccountByMonthWithIncomeAndWithdrawals() {
        register("integral.getAccountDetails", "{\"totalAmount\":900,\"monthAmount\":300,\"integral\":[{\"eventTitle\":\"问诊收入\","
                + "\"integral\":\"300\",\"createTime\":1500000000000}],\"cash\":[{\"bank\":\"工商银行\",\"cashAmount\":600,\"status\":\"已到账\"}]}");
        MyScoreActivity score = score();
        App.tap(score, R.id.btn1);
        MyRunningAccountActivity account = App.follow(MyRunningAccountActivity.class);
        // The first request asks for the current month in yyyy-MM form.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), sent("integral.getAccountDetails").get("dateTime"));
        ListView list = account.findViewById(R.id.listview1);
        // The single income row and the 900 total must both arrive before the row is read.
        App.waitFor("income", () -> rows(list) == 1);
        waitText(account, R.id.allincome, "900");
        App.idle();
        // The first data row's child index is its adapter position, equal to the header count,
        // minus the first visible position; with one header and the list at the top that is child
        // 1.
        assertEquals("问诊收入", App.text(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()), R.id.income_name));

        App.tap(account, R.id.withdraw_detail);
        App.waitFor("withdrawals", () -> list.findViewById(R.id.withdraw_bankname) != null
                && App.text(list, R.id.withdraw_bankname).equals("工商银行"));
        App.laidOut(list, R.id.withdraw_bankname, R.id.withdraw_date);

        App.tap(account, R.id.month_income_view);
        DatePickerDialog picker = (DatePickerDialog) App.dialog();
        // DatePicker months are zero-based, so 2 is the third month and the request's dateTime
        // becomes 2024-03.
        picker.updateDate(2024, 2, 1);
        // Counting before confirming lets the wait below spot the new month's request.
        int before = calls("integral.getAccountDetails").size();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitFor("the month's account", () -> calls("integral.getAccountDetails").size() > before);
        assertEquals("2024-03", sent("integral.getAccountDetails").get("dateTime"));
        waitText(account, R.id.monthincome, "3月");
    }

    @Test
    public void withdrawsToTheBankCardAboveTheMinimum() {
        register("integral.getBankCard", "{\"bankCardInfo\":[{\"id\":7,\"cardHolder\":\"王医生\",\"bankAccount\":\"6222000000000000\",\"depositBank\":\"工商银行\"}]}");
        register("common.getParams", "{\"value\":[{\"idx\":0,\"value\":\"5\"}]}");
        register("integral.getCash", "{\"value\":true}");
        MyScoreActivity score = score();
        App.tap(score, R.id.btn2);
        MyWithdrawActivity withdraw = App.follow(MyWithdrawActivity.class);
        // The card lookup and at least two params requests must finish before the button state is
        // checked.
        App.waitFor("card and fee", () -> !calls("integral.getBankCard").isEmpty() && calls("common.getParams").size() >= 2);
        App.settle();
        // Next stays disabled until the consultation checkbox is ticked.
        assertFalse(withdraw.findViewById(R.id.nextbtn).isEnabled());
        App.tap(withdraw, R.id.consultation_checkbox);
        assertTrue(withdraw.findViewById(R.id.nextbtn).isEnabled());

        App.type(withdraw, R.id.withdraw_money, "300");
        tapLater(withdraw, R.id.nextbtn);
        // 300 is refused as below the 500 minimum for one withdrawal.
        assertEquals("单笔提现金额不能低于500", dialogText());
        App.type(withdraw, R.id.withdraw_money, "3000");
        tapLater(withdraw, R.id.nextbtn);
        // 3000 is refused because it exceeds the 2000 balance from score().
        assertEquals("账户余额不足", dialogText());
        App.type(withdraw, R.id.withdraw_money, "1000");
        tapLater(withdraw, R.id.nextbtn);
        // 1000 passes both checks; with the 5 from common.getParams as a percentage fee, 1000 × (1
        // − 0.05) gives the 950.0 shown.
        assertEquals("您申请提现1000U币，扣除5.0%管理费后，将实得950.0人民币", dialogText());
        App.dialog().findViewById(R.id.right_btn).performClick();
        Map<String, String> cash = sent("integral.getCash");
        // amount is the typed figure before the fee, and cardId is id 7 of the registered card.
        assertEquals("1000", cash.get("amount"));
        assertEquals("7", cash.get("cardId"));
        App.waitFor("done", () -> "申请提现成功".equals(dialogText()));
    }

    @Test
    public void withdrawWaitsForTheIdentityCheck() throws Exception {
        // With the doctor set up by doctor(2, 1), the next button shows the identity-check message
        // even though no amount was typed.
        doctor(2, 1);
        MyScoreActivity score = score();
        App.tap(score, R.id.btn2);
        MyWithdrawActivity withdraw = App.follow(MyWithdrawActivity.class);
        App.tap(withdraw, R.id.consultation_checkbox);
        tapLater(withdraw, R.id.nextbtn);
        assertEquals("身份证信息认证中，请稍后再试", dialogText());
    }

    @Test
    public void withdrawWithoutACardOpensTheCardScreen() {
        register("integral.getBankCard", "{\"bankCardInfo\":[]}");
        MyScoreActivity score = score();
        App.tap(score, R.id.btn2);
        MyWithdrawActivity withdraw = App.follow(MyWithdrawActivity.class);
        App.waitFor("card", () -> !calls("integral.getBankCard").isEmpty());
        App.settle();
        App.tap(withdraw, R.id.consultation_checkbox);
        App.type(withdraw, R.id.withdraw_money, "1000");
        tapLater(withdraw, R.id.nextbtn);
        // With an empty card list, a valid amount leads to the add-card screen instead of a
        // confirmation dialog.
        App.started(AddBankCardActivity.class);
    }

    @Test
    public void addsABankCardWithTheIdPhoto() throws Exception {
        doctor(2, 0);
        register("integral.getBankCard", "{}");
        register("doctor.updateDoctorInfo", "{\"value\":true}");
        register("integral.addBankCard", "{\"value\":true}");
        AddBankCardActivity card = fromMy(R.id.brank_ly, AddBankCardActivity.class);
        App.waitFor("doctor", () -> card.findViewById(R.id.idcard_view).isShown());
        App.type(card, R.id.card_owner, "王医生");
        App.type(card, R.id.bankcardnumber, "6222");
        App.type(card, R.id.deposit_bank, "工商银行");
        App.tap(card, R.id.addcard_btn);
        // The first attempt, made before any ID photo is picked, is refused with a toast.
        waitToast("请先上传您的身份证");

        File photo = pickIdPhoto(card);
        App.tap(card, R.id.addcard_btn);
        // With the photo present but the short card number 6222, a dialog asks to check the
        // number.
        assertEquals("请确认卡号是否真确", dialogText());
        App.type(card, R.id.bankcardnumber, "6222000000000000");
        App.tap(card, R.id.addcard_btn);

        Api_DOCTOR_DoctorInfoEntity info = Api_DOCTOR_DoctorInfoEntity.deserialize(sent("doctor.updateDoctorInfo").get("doctorInfoEntity"));
        // The uploaded photo's object key starts with credential/ and is written into the doctor
        // info sent to updateDoctorInfo.
        assertTrue(info.idCardImgUrl.startsWith("credential/"));
        // The stored object must hold exactly the bytes of the picked file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(ossObject(info.idCardImgUrl).toPath()));
        Map<String, String> added = sent("integral.addBankCard");
        assertEquals("王医生", added.get("cardHolder"));
        assertEquals("6222000000000000", added.get("cardNumber"));
        assertEquals("工商银行", added.get("depositBank"));
        waitToast("银行卡添加成功");
    }

    @Test
    public void retryingAfterARejectedUpdateSendsTheSameIdPhoto() throws Exception {
        doctor(2, 0);
        register("integral.getBankCard", "{}");
        // A false value makes the update fail, which must raise the retry toast.
        register("doctor.updateDoctorInfo", "{\"value\":false}");
        AddBankCardActivity card = fromMy(R.id.brank_ly, AddBankCardActivity.class);
        App.waitFor("doctor", () -> card.findViewById(R.id.idcard_view).isShown());
        App.type(card, R.id.card_owner, "王医生");
        App.type(card, R.id.bankcardnumber, "6222000000000000");
        App.type(card, R.id.deposit_bank, "工商银行");
        pickIdPhoto(card);
        App.tap(card, R.id.addcard_btn);
        String first = Api_DOCTOR_DoctorInfoEntity.deserialize(sent("doctor.updateDoctorInfo").get("doctorInfoEntity")).idCardImgUrl;
        waitToast("证件上传失败，请重试");

        tapLater(card, R.id.addcard_btn);
        // The second tap must lead to a second updateDoctorInfo call.
        App.waitFor("the retried update", () -> calls("doctor.updateDoctorInfo").size() == 2);
        // The retried update must carry the same idCardImgUrl as the first attempt.
        assertEquals(first, Api_DOCTOR_DoctorInfoEntity.deserialize(sent("doctor.updateDoctorInfo").get("doctorInfoEntity")).idCardImgUrl);
    }

    /** Picks an ID photo from the gallery on the bank-card screen and returns its file. */
    private File pickIdPhoto(AddBankCardActivity card) throws Exception {
        // The photo is written to the app's cache directory so the screen can read it back.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
        Files.write(photo.toPath(), "身份证".getBytes("UTF-8"));
        Uri uri = Uri.parse("content://gallery.example/images/2");
        // gallery ties the Uri to this file, so the screen reads the photo through the Uri it
        // receives.
        gallery(uri, photo);
        App.tap(card, R.id.upload_btn);
        choose(1);
        // The activity the screen just started is answered with RESULT_OK and the Uri as data, as
        // a gallery pick would be.
        shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        return photo;
    }
}
