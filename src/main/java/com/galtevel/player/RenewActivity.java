/*
 * Shows renewal details for the stored activation code. onCreate reads the code from Prefs and
 * starts a worker thread, which sends an HTTP request and builds a sentence from the seller,
 * message and URL in the reply's "renew" object. The sentence goes back through messageHandler to
 * be displayed. Any key press or unconsumed touch ends the screen with RESULT_CANCELED.
 */
package com.galtevel.player;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalor.player.R;
import com.galtevel.player.api.HttpClient;
import com.galtevel.player.util.Prefs;

import org.json.JSONObject;

public class RenewActivity extends AppCompatActivity {

  String activationCode ;

  @BindView(R.id.renew_text)
  TextView renewText;

  /**
   * This handler is created on the main thread with the default constructor, so handleMessage runs
   * there and may update renewText. The worker's Message keeps the default what of 0, which is the
   * case handled here.
   */
  private final Handler messageHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0: {
          Log.d("From", msg.getData().getString("seller"));
          renewText.setText(msg.getData().getString("seller"));
          break;
        }
        default:
          break;
      }
    }
  };


  private int startRenewThread(){
    new Thread(renewRunnable).start();
    return 0;
  }

  Runnable renewRunnable =new Runnable() {
    @Override
    public void run() {
      // a potentially  time consuming task
      String jsonStr;
      String url="http://api.player.example/apinew/api.code/";
      jsonStr =  HttpClient.request( url ,activationCode ); //网络请求函数

      //返回数据：
      Log.d("from", jsonStr);

      try {
        // A reply that is not JSON or lacks any of the keys throws here and is caught below, so no
        // message is sent and the text stays as laid out.
        JSONObject json = new JSONObject(jsonStr).getJSONObject("renew");

        Message message = new Message();
        Bundle data = new Bundle();

        String seller = String.format("From your seller %s, %s, renew here: %s",
                json.getString("seller"),
                json.getString("renew_msg"),
                json.getString("renew_url")
                );

        data.putString("seller", seller);

        message.setData(data);
        messageHandler.sendMessage(message);

      }catch (Exception e){

      }
    }
  };

  private void finishWithResult() {
    Intent intent = new Intent();
    setResult(RESULT_CANCELED, intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(R.layout.renew_activity);
    ButterKnife.bind(this);
    activationCode = Prefs.getString("active_code");
    Toast.makeText(this,"当前CODE 为-----"+activationCode+"---调试获取代理商--处于测试版自动输出",Toast.LENGTH_SHORT).show();
    startRenewThread();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.d("Event!" , "test");
    Toast.makeText(this,"Renew User Click-----调试用户遥控器事件--处于测试版自动输出",Toast.LENGTH_SHORT).show();

    // Every key, back included, finishes the screen before the default handling runs.
    finishWithResult();
    return super.onKeyDown(keyCode, event);
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Log.d("Event!" , "test");
    Toast.makeText(this,"Renew User Click-----调试用户点按事件--处于测试版自动输出",Toast.LENGTH_SHORT).show();

    finishWithResult();
    return super.onTouchEvent(event);

  }
}
