/*
 * Offers two ways out of the app. showShare sends plain text through the system chooser.
 * initDialog asks the user to confirm, and then toXCX opens a page of the WeChat mini program
 * through the WeChat SDK. toXCX first checks that WeChat is installed, and if it is not, shows a
 * toast and sends nothing.
 */
package com.ixrivan.common;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Sharing through Android's share sheet, and modules that live in the WeChat mini program. */
public class CommonShareUtil {

    public static void showShare(Context context, String url, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The URL follows the text on a new line: text Hello with URL u gives Hello, a line break,
        // then u.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void toXCX(Context context, String module) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Contacts.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Contacts.WX_MINI_PROGRAM;
        // The module name goes into a fixed path pattern: module notice gives pages/notice/index.
        req.path = "pages/" + module + "/index";
        // The release type opens the published mini program, not a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void initDialog(final Context context, final String module) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.content("该功能需在小程序中使用，是否打开小程序？")
                .style(1)
                .title("提示")
                .btnText("取消", "打开");
        // The first listener belongs to the first button text and only closes the dialog. The
        // second closes the dialog and then launches the mini program.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                toXCX(context, module);
            }
        });
        dialog.show();
    }
}
