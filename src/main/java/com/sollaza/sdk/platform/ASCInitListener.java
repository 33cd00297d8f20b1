package com.sollaza.sdk.platform;

import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ProductQueryResult;
import com.sollaza.sdk.verify.UToken;

import java.util.List;

/**
 * Results of the SDK that the game receives: init (1 success, 2 failure), login (4 success, 5
 * failure), pay, products, rank and the rest.
 */
public interface ASCInitListener {
	void onInitResult(int retCode, String message);

	/**
	 * token is null when retCode is 5.
	 */
	void onLoginResult(int retCode, UToken token);

	void onPayResult(int retCode, String message);

	void onProductQueryResult(List<ProductQueryResult> products);

	void onDestroy();

	void onSwitchAccount(UToken token);

	void onSinglePayResult(int iRet, ASCOrder order);

	void onObbInfoResult(String info);

	/**
	 * Receives whatever string ASCSDK.getRankInfoBack is given.
	 */
	void onRankInfoResult(String info);

	void onGiftResult(String result);

	void onLogout();
}
