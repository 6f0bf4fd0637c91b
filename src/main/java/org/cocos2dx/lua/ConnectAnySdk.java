/*
 * Connects Lua game scripts to Android services: ad requests, Xiaomi in-app purchase and WeChat
 * text sharing. Lua passes a function handle to each call. The work runs on the UI thread through
 * the activity stored by init. Purchase results come back on the GL thread, where the handle is
 * called with a result string and then released. init must run before showAds, hideAds,
 * paylinstenner or share, because all of them dereference the stored context.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.wxapi.WXEntryActivity;

import java.util.UUID;

public class ConnectAnySdk {
	
	/**
	 * Set only by init and null until then, so the UI-thread methods throw a NullPointerException
	 * if called earlier.
	 */
	static AppActivity mContext = null;
	static int luaCallFunc;
	static int payLuaCallFunc;
	static int shareLuaCallFunc;
	static IWXAPI wxApi;
	
	/**
	 * Stores the activity and WeChat API in the static fields that every later bridge call reads.
	 */
	public static void init(AppActivity context, IWXAPI api, Bundle bundle) {
		mContext = context;
		wxApi = api;
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
	
			}
		});
	}
	

	/********************************广告********************************/
	public static void preloadAds(String type, int idx, int luaFun) {
		// Replies "NoAds" on the calling thread and releases the handle, so Lua gets exactly one
		// answer and must not reuse luaFun afterwards.
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun, "NoAds");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFun);
	}
	
	public static void showAds(String type, int idx, int luaFun) {
		luaCallFunc = luaFun;
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
			}
		});		
	}
	
	public static void hideAds(String type, int idx, final int luaFun) {
		luaCallFunc = luaFun;
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	/********************************充值********************************/
	public static void paylinstenner(final String price, final String id, final String name, final String count, final int luaFun) {
		payLuaCallFunc = luaFun;
		mContext.runOnUiThread(new Runnable() {
			@Override
				public void run() {
					// Any id other than "1", "2" or "3" falls back to "nvyou_99"; a null id
					// throws here.
					String payCode = "nvyou_99";
					if (id.equals("1")) {
						payCode = "nvyou_1";
					} else if (id.equals("2")) {
						payCode =  "nvyou_2";
					} else if (id.equals("3")) {
						payCode =  "nvyou_3";
					}
					MiBuyInfo miBuyInfo = new MiBuyInfo();
					// Each call gets a fresh random UUID as its own client order id, and the
					// quantity is fixed at one.
					miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
					miBuyInfo.setProductCode(payCode);// 支付界面的商品ID
					miBuyInfo.setCount(1);
					MiCommplatform.getInstance().miUniPay(mContext, miBuyInfo, new OnPayProcessListener() {
						@Override
						public void finishPayProcess(final int code) {
							// Lua bridge calls belong on the GL thread, so the payment result is
							// posted there before it reaches Lua.
							mContext.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									// Each reporting case calls the handle once and then releases
									// it. For example, -18003 and an unlisted code such as -1 both
									// deliver "PAYRESULT_FAIL", while -18006 leaves the handle
									// untouched.
									switch (code) {
									case 0:// 购买成功
										Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun,  "PAYRESULT_SUCCESS");
										Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFun);
										break;
									case -18006:// 不回调Lua
										break;
									case -18003://支付失败
										Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun,  "PAYRESULT_FAIL");
										Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFun);
										break;
									case -18004://支付取消
										Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun,  "PAYRESULT_CANCEL");
										Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFun);
										break;
									default:
										Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun,  "PAYRESULT_FAIL");
										Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFun);//其他状态按支付失败处理
										break;
									}
								}
							});
						}
					});
				}
			});
	
	}
	
	/********************************分享********************************/

	public static void share(final String text, int luaFun) {		
		shareLuaCallFunc = luaFun;

		// The text is handed to WXEntryActivity before the empty check, so it is stored even when
		// nothing is sent.
		WXEntryActivity.setText(text);
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				// Null or empty text returns without sending a request and without calling the Lua
				// handle.
				if(text == null || text.length() == 0) {
					return;
				}

				// 初始化一个WXTextObject对象
				WXTextObject textObj = new WXTextObject();
				textObj.text = text;

				// 用WXTextObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = textObj;
				msg.description = text;

				// 构造一个Req
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
				req.message = msg;
				req.scene = 1; // 朋友圈

				// 调用api接口发送数据到微信
				wxApi.sendReq(req);
			}
		});

	}

	/********************************分享********************************/

	private static String buildTransaction(final String type) {
		// A null type yields just the millisecond count; otherwise the type is prefixed, so "text"
		// at 1234 ms gives "text1234". Two requests in the same millisecond therefore share an id.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis(); 
	}
}
