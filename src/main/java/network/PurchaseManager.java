/*
 * Coordinates in-app purchases between a billing wrapper, a backend API client and an SDK router.
 * Product and subscription ids come from a server product list and are configured on
 * BillingFacade. Store purchases reported through the BillingCallbacks methods are sent to the
 * server for verification and kept in pendingPurchases until a status 3 order update removes them;
 * onPause writes them to a file and onResume reads them back. Order updates and pending order
 * lists arrive as routed messages on the event bus, are turned into OrderInfo or AdItem objects
 * and passed to AdRouter, while orderIds and idByToken keep product and token per order id so
 * consumeOrder can log the consumption. Consumed order ids are kept in a file so orders already
 * consumed are skipped, and registerListeners must run before any of these events arrive.
 */
package network;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import ads.CrashReporter;
import ads.bridge.AdRouter;
import analytics.AdjustTracker;
import analytics.revenue.RevenueTracker;
import api.ApiClient;
import app.billing.BillingCallbacks;
import app.billing.BillingEvents;
import app.billing.BillingFacade;
import app.billing.GlobalState;
import app.config.SessionManager;
import app.device.Tracker;
import app.sysinfo.AppUtils;
import app.sysinfo.Logger;
import catalog.ProductListResponse;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.unity3d.sdk.core.PurchaseItem;
import com.unity3d.sdk.core.OrderInfo;
import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;
import com.unity3d.sdk.core.SdkInitializer;
import bus.EventBus;
import bus.EventHandler;
import orders.OrderResult;
import orders.PendingOrderList;
import orders.PendingOrderList.Order;
import protocol.Message2;
import requests.ConsumeRequest;
import requests.OrderRequest;
import requests.ProductListRequest;
import requests.PurchaseStartRequest;
import requests.VerifyRequest;
import network.StringCodec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cüzdan ürün işlemleri yönetimi. Google Play Billing kütüphanesini kullanır.
 */
public class PurchaseManager implements BillingCallbacks, EventHandler
{
	/**
	 * Shared instance created on first getInstance call; the constructor is public, so other
	 * instances can still be made.
	 */
	private static PurchaseManager INSTANCE;
	/**
	 * Last accepted server product list, read by findProductId and onSkuDetailsLoaded; it stays
	 * null until handleProductDetails gets a response with code 0 and non-null data.
	 */
	private ProductListResponse.Data productData;
	private final boolean enabled = false;
	/**
	 * Verification payloads keyed by the order id read from the purchase data in
	 * sendPurchaseVerify; order updates with status 3 remove entries, and savePendingPurchases
	 * writes the map out and clears it.
	 */
	final Map<String, VerifyRequest.Payload> pendingPurchases;
	/**
	 * Maps product id to the latest server order id seen for it, so a newer order for the same
	 * product overwrites the older one; reportOrderStatus searches it by value and removes the
	 * match.
	 */
	private final Map<String, String> orderIds;
	/**
	 * Orders whose expireTime had not passed when queueOrder ran; removeExpiredOrders drops them
	 * once they go stale.
	 */
	private final List<Order> readyOrders;
	/**
	 * Pending orders from processOrderList keyed by product id; startPurchase checks it first so
	 * an unexpired order for the same product is queued again instead of a new server purchase
	 * being started.
	 */
	private final Map<String, Order> ordersById;
	/**
	 * Maps purchase token to server order id; reportOrderStatus uses it to find the token of a
	 * consumed order.
	 */
	private final Map<String, String> idByToken;
	private static String TAG = "";

	/**
	 * The log tag is set once when the class loads, before any instance logs with it.
	 */
	static
	{
		TAG = StringDecoder.decode(new byte[]{}, "");
	}

	public void init()
	{

	}

	/**
	 * Only empty collections are created here; nothing is read from disk until onResume calls
	 * loadPendingPurchases.
	 */
	public PurchaseManager()
	{
		pendingPurchases = new HashMap<>();
		readyOrders = new LinkedList<>();
		ordersById = new HashMap<>();
		orderIds = new HashMap<>();
		idByToken = new HashMap<>();
	}

	/**
	 * Olay kodunu işler; 37 geldiğinde ürün listesini yeniden ister.
	 *
	 * @param code olay kodu
	 */
	private void handleCode(int code)
	{
		if (code == 37)
		{
			requestProductList();
		}
	}

	/**
	 * Bekleyen ürün sipariş listesi gönderir
	 *
	 * @param json bekleyen sipariş listesi json
	 */
	private void processOrderList(String json)
	{
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		// The list is parsed with the SDK JSON helper; a null result or a null orders list returns
		// before anything is delivered or recorded.
		PendingOrderList orderListResult =
				SdkInitializer.getAdTracker().fromJson(json, PendingOrderList.class);
		if (orderListResult == null || orderListResult.orders == null)
		{
			return;
		}
		Log.v(TAG,
				StringDecoder.decode(new byte[]{},
						""));
		// Each order becomes an AdItem whose productId field carries the order token and whose
		// signature carries order.extra, the same mapping handleOrderUpdate uses for OrderInfo.
		List<com.unity3d.sdk.core.AdItem> products = new LinkedList<>();
		for (Order order : orderListResult.orders)
		{
			com.unity3d.sdk.core.AdItem item = new com.unity3d.sdk.core.AdItem();
			item.id = order.productId;
			item.orderId = "" + order.id;
			item.productId = order.token;
			item.expireTime = order.expireTime;
			item.signature = order.extra;
			try
			{
				// The payload is re-serialized through JSONObject and Base64-encoded without line
				// breaks; if it is not valid JSON the exception is printed and the item is still
				// added with purchaseData unset.
				item.purchaseData = Base64.encodeToString(new JSONObject(order.payload).toString().getBytes(), Base64.NO_WRAP);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			products.add(item);
			// A later order with the same product id replaces the earlier one in ordersById.
			ordersById.put(order.productId, order);

			// queueOrder adds the order to readyOrders only if it has not expired; the item is
			// still delivered below in either case.
			queueOrder(order);
			// Price is converted from micros, e.g. 1990000 micros becomes 1.99; orderIds and
			// idByToken are filled next so a later consumption of this order can be logged.
			BillingFacade.logPurchase(BillingEvents.EVENT_SKU_ERROR, null, order.productId,
					StringDecoder.decode(new byte[]{}, ""), order.id,
					order.token, BillingFacade.getPriceMicros(order.productId) / 1000000.0d,
					BillingFacade.getCurrencyCode(order.productId));
			orderIds.put(order.productId, "" + order.id);
			idByToken.put(order.token, "" + order.id);
		}
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		// All items, expired or not, go to AdRouter in one list after the loop.
		AdRouter.getInstance().deliverPendingOrders(products);
	}

	/**
	 * Sunucudan gelen ürün listesini işler
	 *
	 * @param json sunucu ürün listesi
	 */
	final void handleProductDetails(String json)
	{
		ProductListResponse result =
				SdkInitializer.getAdTracker().fromJson(json, ProductListResponse.class);
		// A nonzero code logs the server message and leaves productData and the billing setup
		// unchanged.
		if (result.code != 0L)
		{
			Log.e(TAG, result.message);
			return;
		}

		if (result.data == null)
		{
			return;
		}

		// productData is replaced before the id arrays are built, so findProductId and
		// onSkuDetailsLoaded work on the new lists.
		productData = result.data;
		List<ProductListResponse.Product> productList = productData.products;
		List<ProductListResponse.Product> subscriptionList = productData.subscriptions;
		String[] productIds = null;
		String[] subscriptionIds = null;

		// An entry with a null sku leaves a null slot at its index, so array positions match list
		// positions; e.g. three products with the second sku missing give {id0, null, id2}.
		if (productList != null && productList.size() > 0)
		{
			productIds = new String[productList.size()];
			for (int i = 0; i < productList.size(); i++)
			{
				if (productList.get(i).sku != null)
				{
					productIds[i] = productList.get(i).sku.productId;
				}
			}
		}

		if (subscriptionList != null && subscriptionList.size() > 0)
		{
			subscriptionIds = new String[subscriptionList.size()];
			for (int i = 0; i < subscriptionList.size(); i++)
			{
				if (subscriptionList.get(i).sku != null)
				{
					subscriptionIds[i] = subscriptionList.get(i).sku.productId;
				}
			}
		}

		// Account id and sku configuration are set only when at least one list produced an array;
		// with both lists empty the method goes straight to restoring purchases.
		if (productIds != null || subscriptionIds != null)
		{
			BillingFacade.setAccountId(SessionManager.getInstance().getUid() + "");
			BillingFacade.configureSkus(productIds, subscriptionIds);
		}

		// Purchases are restored and stored verifications resent after each accepted product list,
		// even when no skus were configured.
		BillingFacade.restorePurchases();
		retryPendingVerifications();
	}

	/**
	 * Satın alma işlemini başlatır
	 *
	 * @param json satın alma isteği json
	 */
	private void startPurchase(String json)
	{
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, "") + json);

		String productName = null;
		try
		{
			// The product name is read from one field of the request json; a parse failure is
			// printed and the purchase goes on with productName null.
			productName = new JSONObject(json).getString(StringDecoder.decode(new byte[]{}, ""));

			if (ordersById != null && !ordersById.isEmpty())
			{
				Order order = ordersById.get(productName);
				if (order != null)
				{
					// An order whose expireTime equals the elapsed time still counts as valid; an
					// expired one falls through to a new server request.
					if (order.expireTime >= ServerTimeSync.getInstance().getElapsedMillis())
					{
						Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
						queueOrder(order);
						return;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Tracker.trackIntEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);

		PurchaseStartRequest request = new PurchaseStartRequest();
		PurchaseStartRequest.Payload item = new PurchaseStartRequest.Payload();

		// Price and currency are filled only when a product name was read; otherwise the payload
		// carries just the raw json.
		if (!TextUtils.isEmpty(productName))
		{
			item.price = BillingFacade.getPriceMicros(productName) / 1000000.0d;
			item.currency = BillingFacade.getCurrencyCode(productName);
		}

		request.payload = item;
		item.purchaseData = json;
		// send reports whether the request was handed off, and the second tracking event fires
		// only when it returns true.
		boolean result = ApiClient.getInstance().send(StringDecoder.decode(new byte[]{}, ""),
				request, new AckCallback(this));
		if (result)
		{
			Tracker.trackIntEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
		}
	}

	/**
	 * Sipariş sonucunu işler
	 *
	 * @param json json
	 */
	private void handleOrderUpdate(String json)
	{
		// The update either carries an orders list, handled item by item, or only a top-level
		// status for a single request.
		OrderResult orderResultData =
				SdkInitializer.getAdTracker().fromJson(json, OrderResult.class);
		if (orderResultData.orders != null)
		{
			Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
			// Consumed ids are read from file once per update and compared with the order id as a
			// string.
			HashSet<String> consumedIds = loadConsumedIds();
			List<OrderInfo> orders = new LinkedList<>();
			for (OrderResult.Item it : orderResultData.orders)
			{
				int status = it.status;
				// Status 1 orders are delivered unless already consumed; a consumed id is logged
				// and reported instead of being delivered again.
				if (status == 1)
				{
					if (consumedIds.contains(it.id + ""))
					{
						Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + it.id);
						CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + it.id);
						continue;
					}

					OrderInfo orderInfo = new OrderInfo();
					orderInfo.id = it.productId;
					orderInfo.orderId = it.id + "";
					// As in processOrderList, the token goes into productId and extra into
					// signature.
					orderInfo.productId = it.token;
					orderInfo.signature = it.extra;
					try
					{
						orderInfo.purchaseData = Base64.encodeToString(new JSONObject(it.payload).toString().getBytes(), Base64.NO_WRAP);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					orders.add(orderInfo);
					BillingFacade.logPurchase(BillingEvents.EVENT_SKU_ERROR, null, it.productId,
							StringDecoder.decode(new byte[]{}, ""), it.id,
							it.token, BillingFacade.getPriceMicros(it.productId) / 1000000.0d,
							BillingFacade.getCurrencyCode(it.productId));
					// Keeping product and token per order id lets consumeOrder log this order when
					// it is consumed.
					orderIds.put(it.productId, it.id + "");
					idByToken.put(it.token, it.id + "");
				}
				else if (status == 3)
				{
					// Status 3 removes a pending verification whose key is read from an object
					// nested in the payload; other statuses do nothing inside the loop.
					Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
					try
					{
						JSONObject productObj = new JSONObject(it.payload);
						String productInfo = productObj.getJSONObject(StringDecoder.decode(new byte[]{}, "")).optString(StringDecoder.decode(new byte[]{}, ""));

						if (pendingPurchases != null)
						{
							pendingPurchases.remove(productInfo);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
			// The list is delivered even when it is empty because every item was consumed or had
			// another status.
			AdRouter.getInstance().deliverOrders(orders);
		}
		else
		{
			// Without an orders list, status 3 turns the original request's purchase data back
			// into json and removes the pending verification named by one of its fields.
			if (orderResultData.status == 3)
			{
				Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
				try
				{
					String productInfo = SdkInitializer.getAdTracker().toJson(orderResultData.request.payload.purchaseData);
					String productName = new JSONObject(
							productInfo).optString(StringDecoder.decode(new byte[]{}, ""));

					if (pendingPurchases != null)
					{
						pendingPurchases.remove(productName);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// Any other top-level status is only logged.
				Log.v(TAG,
						StringDecoder.decode(new byte[]{}, "") + orderResultData.status);
			}
		}
	}

	/**
	 * Doğrulamak için sunucuya ürünü gönderir.
	 *
	 * @param infoData  ürün bilgileri
	 * @param signature ürün uygunluk bilgileri
	 */
	private void sendPurchaseVerify(String infoData, String signature)
	{
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

		Tracker.trackIntEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);

		try
		{
			VerifyRequest request = new VerifyRequest();

			VerifyRequest.Payload item = new VerifyRequest.Payload();
			String orderId = null;

			item.purchaseData = infoData;
			item.signature = signature;

			// The app package name is sent with the purchase data and signature.
			item.packageName = AppState.getContext().getPackageName();

			try
			{
				// Order id and product id use optString with an empty default, so missing fields
				// give empty strings rather than exceptions.
				JSONObject jsonObject = new JSONObject(infoData);
				orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
				final String productId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");

				if (!TextUtils.isEmpty(productId))
				{
					item.price = BillingFacade.getPriceMicros(productId) / 1000000.0d;
					item.currency = BillingFacade.getCurrencyCode(productId);
				}

				// Only purchases with a non-empty order id are kept for retry, keyed by that id,
				// so a repeat of the same purchase overwrites its entry.
				if (!TextUtils.isEmpty(orderId))
				{
					pendingPurchases.put(orderId, item);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			request.payload = item;
			// orderId, which may be null or empty if the json was unreadable, is passed to
			// OrderRemoveCallback with this instance.
			boolean result = ApiClient.getInstance().send(StringDecoder.decode(new byte[]{}, ""),
					request, new OrderRemoveCallback(this, orderId));
			if (result)
			{
				Tracker.trackIntEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Ürün listesini sunucudan ister.
	 */
	private void requestProductList()
	{
		ProductListRequest productListArg = new ProductListRequest();
		// Two type strings are requested in one call, and a ProductRefreshCallback holding this
		// instance is passed for the response.
		List<String> types = new LinkedList<>();
		types.add(StringDecoder.decode(new byte[]{}, ""));
		types.add(StringDecoder.decode(new byte[]{}, ""));
		productListArg.types = types;
		ApiClient.getInstance().send(StringDecoder.decode(new byte[]{}, ""),
				productListArg, new ProductRefreshCallback(this));
	}

	/**
	 * Ödeme alma işlemini gelir olayı olarak track eder.
	 *
	 * @param purchase satın alma bilgisi
	 * @param type     satın alma tipi
	 * @param sku      ürünün tekil kimlik numarası
	 */
	private void trackPurchase(Purchase purchase,
							   String type, String sku)
	{
		if (purchase == null)
		{
			return;
		}

		if (TextUtils.isEmpty(sku))
		{
			return;
		}

		if (StringDecoder.decode(new byte[]{}, "").equals(type) && purchase.Ki())
		{
			return;
		}

		if (purchase.getSkus().isEmpty())
		{
			return;
		}

		// Revenue in currency units, e.g. 4990000 micros gives 4.99.
		double revenue = BillingFacade.getPriceMicros(sku) / 1000000.0d;
		final String currency = BillingFacade.getCurrencyCode(sku);
		String orderId = purchase.getOrderId();

		// placement is a one-element JSON array holding the order id and a count of 1; if building
		// it fails, an empty string is sent.
		String placement = "";
		try
		{
			JSONArray dimensions = new JSONArray();
			JSONObject dimension = new JSONObject();
			dimension.put(StringDecoder.decode(new byte[]{}, ""), orderId);
			dimension.put(StringDecoder.decode(new byte[]{}, ""), 1);
			dimensions.put(dimension);
			placement = dimensions.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		RevenueTracker.getInstance().logPaidEvent(revenue, currency, placement);
	}

	/**
	 * Geçerlilik süresi bitmiş kullanıcıya verilen ürünü siler.
	 */
	private void removeExpiredOrders()
	{
		try
		{
			// An empty list returns without touching billing.
			if (readyOrders.size() <= 0)
			{
				return;
			}
			boolean hasUpdate = false;
			Iterator<Order> it = readyOrders.iterator();
			while (it.hasNext())
			{
				// The current time is read for each entry; an order is removed once its expireTime
				// is below that time, so equality keeps it.
				if (it.next().expireTime < ServerTimeSync.getInstance().getElapsedMillis())
				{
					hasUpdate = true;
					it.remove();
				}
			}
			// Purchases are restored only when at least one order was removed.
			if (hasUpdate)
			{
				BillingFacade.restorePurchases();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kaydedilmiş tüketilmiş sipariş kimliklerini okur
	 *
	 * @return sipariş kimlikleri
	 */
	private HashSet<String> loadConsumedIds()
	{
		try
		{
			// The file holds a JSON string set; a read or parse failure, or a null result, gives
			// an empty set, so callers then treat each order as not consumed.
			String data =
					AppUtils.readFile(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
			HashSet<String> result =
					SdkInitializer.getAdTracker().fromJson(data, new StringSetTypeToken(this).getType());
			if (result == null)
			{
				result = new HashSet();
			}
			return result;
		}
		catch (Exception e)
		{
		}
		return new HashSet();
	}

	/**
	 * Bekleyen cüzdan datalarını kaydet
	 */
	private void savePendingPurchases()
	{
		try
		{
			if (pendingPurchases != null)
			{
				// The file is written and the map cleared only when serialization gives text; if
				// the write throws, clear is skipped and the entries stay in memory.
				String json = SdkInitializer.getAdTracker().toJson(pendingPurchases);
				if (!TextUtils.isEmpty(json))
				{
					AppUtils.writeFile(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
					pendingPurchases.clear();
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Kaydedilmiş bekleyen doğrulamaları yükler.
	 */
	private void loadPendingPurchases()
	{
		try
		{
			String data = AppUtils.readFile(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
			// A missing or empty file leaves pendingPurchases unchanged.
			if (TextUtils.isEmpty(data))
			{
				return;
			}
			HashMap<String, VerifyRequest.Payload> map =
					SdkInitializer.getAdTracker().fromJson(data,
							new MapTypeToken(this).getType());
			// Entries are merged with putAll, so stored entries replace in-memory ones with the
			// same key.
			if (!(map == null || map.isEmpty()))
			{
				pendingPurchases.putAll(map);
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Bekleyen doğrulamalar için yeniden işlem yapar.
	 */
	private void retryPendingVerifications()
	{
		if (pendingPurchases != null && !pendingPurchases.isEmpty())
		{
			// The loop runs over a copy because sendPurchaseVerify puts entries back into
			// pendingPurchases while it runs.
			HashMap<String, VerifyRequest.Payload> tempMap = new HashMap(pendingPurchases);
			Iterator entryIt = tempMap.entrySet().iterator();
			while (entryIt.hasNext())
			{
				Entry<String, VerifyRequest.Payload> entry =
						(Entry) entryIt.next();
				// The entry is removed before resending, so it returns to the map only if its
				// purchase data still yields a non-empty order id.
				pendingPurchases.remove(entry.getKey());
				String purchaseData = null;
				String signature = null;
				VerifyRequest.Payload item = (VerifyRequest.Payload) entry.getValue();
				purchaseData = item.purchaseData;
				signature = item.signature;
				Log.v(TAG,
						StringDecoder.decode(new byte[]{}, ""));
				sendPurchaseVerify(purchaseData, signature);
				entryIt.remove();
			}
		}
	}

	/**
	 * Tüketilen siparişi analitiğe loglar.
	 *
	 * @param order sipariş kimliği
	 * @param time  sayısal sipariş kimliği
	 */
	private void reportOrderStatus(String order, long time)
	{
		// The token stays empty if no entry maps to this order id.
		String token = "";
		Iterator it;
		Entry<String, String> entry;

		// Both lookups are linear searches by value that stop at the first match.
		it = idByToken.entrySet().iterator();
		while (it.hasNext())
		{
			entry = (Entry) it.next();
			if (order.equals(entry.getValue()))
			{
				token = entry.getKey();
				break;
			}
		}

		it = orderIds.entrySet().iterator();
		String productId = "";
		while (it.hasNext())
		{
			entry = (Entry) it.next();
			if (order.equals(entry.getValue()))
			{
				productId = entry.getKey();
				// The consumption is logged only when a product is found; time is the numeric
				// order id passed in by consumeOrder.
				BillingFacade.logPurchase(BillingEvents.EVENT_RESTORE, null, productId,
						StringDecoder.decode(new byte[]{}, ""), time, token,
						BillingFacade.getPriceMicros(productId) / 1000000.0d, BillingFacade.getCurrencyCode(productId));
				break;
			}
		}

		// The product entry is removed so the next order for that product can be recorded; the
		// token entry is kept.
		if (!TextUtils.isEmpty(productId))
		{
			orderIds.remove(productId);
		}
	}

	/**
	 * Ürün adına karşılık gelen sunucu ürün kimliğini döndürür.
	 *
	 * @param productName    ürün adı
	 * @param isSubscription abonelik listesinde aranacaksa true
	 * @return ürün kimliği, bulunamazsa -1
	 */
	private long findProductId(String productName, boolean isSubscription)
	{
		// -1 means not found and is also returned when no product list has been accepted yet.
		long productId = -1;
		if (productData == null)
		{
			return productId;
		}

		List<ProductListResponse.Product> productList = productData.products;
		// isSubscription picks the list to search; the first entry whose sku id equals productName
		// wins, and TextUtils.equals also matches two nulls.
		if (isSubscription)
		{
			productList = productData.subscriptions;
		}

		if (productList != null && productList.size() > 0)
		{
			for (int i = 0; i < productList.size(); i++)
			{
				ProductListResponse.Product product = productList.get(i);
				if (product.sku != null &&
						TextUtils.equals(product.sku.productId, productName))
				{
					productId = product.id;
					break;
				}
			}
			return productId;
		}
		else
		{
			return productId;
		}
	}

	/**
	 * Siparişi tüketir ve sunucuya bildirir
	 *
	 * @param orderId     sipariş kimliği
	 * @param filterLater true ise daha önce tüketilmiş siparişler atlanır
	 */
	private void consumeOrder(String orderId, boolean filterLater)
	{
		// The consumed set is read from file on each call.
		HashSet<String> consumedIds = loadConsumedIds();

		// With filterLater false, an id already consumed is consumed again and added to the set
		// again.
		if (filterLater && consumedIds.contains(orderId))
		{
			return;
		}
		long id = -1;
		try
		{
			// An id that is not numeric leaves id at -1 and is rejected below; e.g. "1234" passes,
			// while "abc" and "-5" do not.
			id = Long.parseLong(orderId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (id < 0)
		{
			Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
			return;
		}

		// Logging happens before the id is saved and before the server call, so it runs even if
		// that request later fails.
		reportOrderStatus(orderId, id);
		consumedIds.add(orderId);
		saveConsumedIds(consumedIds);
		ConsumeRequest request = new ConsumeRequest();
		request.id = id;
		// The consume request carries only the numeric order id; ErrorLogCallback receives this
		// instance.
		ApiClient.getInstance().send(StringDecoder.decode(new byte[]{}, ""),
				request, new ErrorLogCallback(this));
	}

	/**
	 * Satın alma isteğini alır ve başlatır
	 *
	 * @param purchaseJson satın alma isteği json
	 */
	@Override
	public void onSubscriptionPurchase(String purchaseJson)
	{
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		try
		{
			// Exceptions from startPurchase are printed and not passed back to the billing caller.
			startPurchase(purchaseJson);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Ödeme bağlantısının hazır olup olmadığını döndürür.
	 *
	 * @return true ya da false
	 */
	public boolean isReady()
	{
		return BillingFacade.isReady();
	}

	@Override
	public void onEvent(int id, Object value)
	{
		// Event 8 prunes expired orders, 5 carries an Integer code and 16 a routed message; any
		// other id, including the registered 9, does nothing here.
		switch (id)
		{
			case 8:
				removeExpiredOrders();
				break;
			case 5:
				// value must be an Integer here, and this cast sits outside any try block.
				handleCode((Integer) value);
				break;
			case 16:
				Message2 msg = (Message2) value;
				try
				{
					String route = msg.route;
					// The route picks between an order update and a pending order list; other
					// routes are ignored.
					if (route.equals(StringDecoder.decode(new byte[]{}, "")))
					{
						handleOrderUpdate(msg.text);
					}
					else if (route.equals(StringDecoder.decode(new byte[]{}, "")))
					{
						processOrderList(msg.text);
					}
				}
				catch (Exception e)
				{
					// Failures are printed and reported with their message, so one bad message
					// does not escape the bus handler.
					e.printStackTrace();
					CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + e.getMessage());
				}
				break;
		}
	}

	/**
	 * Ödeme servisini başlatır ve olay dinleyicilerini kaydeder.
	 *
	 * @param activity UI aktivity
	 */
	public void registerListeners(Activity activity)
	{
		// Billing gets this instance as its callback before the bus subscriptions, so billing
		// callbacks and bus events both arrive here.
		BillingFacade.initialize(activity, this);
		EventBus.getInstance().register(this, 9);
		EventBus.getInstance().register(this, 16);
		EventBus.getInstance().register(this, 5);
		EventBus.getInstance().register(this, 8);
	}

	/**
	 * Fiyatı bilinen ürün ve abonelik listelerini iletir
	 */
	@Override
	public void onSkuDetailsLoaded()
	{
		ProductListResponse.Data data = productData;
		if (data == null)
		{
			return;
		}

		if (data.products != null)
		{
			List<PurchaseItem> purchaseItems = new LinkedList<>();
			for (ProductListResponse.Product item : data.products)
			{
				String price = null;
				if (item.sku != null)
				{
					// The value from getSkuType is stored as the item price; products without one
					// are skipped, so only skus the billing side has loaded are listed.
					price = BillingFacade.getSkuType(item.sku.productId);
				}
				if (TextUtils.isEmpty(price))
				{
					continue;
				}
				PurchaseItem purchaseItem = new PurchaseItem();
				purchaseItem.id = item.sku.productId;
				purchaseItem.price = price;
				purchaseItem.title = BillingFacade.getSkuTitle(purchaseItem.id);
				purchaseItem.type = StringDecoder.decode(new byte[]{}, "");
				purchaseItems.add(purchaseItem);
			}
			// Products and subscriptions go out as separate lists; a null list sends nothing for
			// that kind, while a list with no known prices sends an empty list.
			AdRouter.getInstance().setProductList(purchaseItems);
		}

		if (data.subscriptions != null)
		{
			List<PurchaseItem> purchaseItems = new LinkedList<>();
			for (ProductListResponse.Product item : data.subscriptions)
			{
				String price = null;
				if (item.sku != null)
				{
					price = BillingFacade.getSkuType(item.sku.productId);
				}
				if (TextUtils.isEmpty(price))
				{
					continue;
				}
				PurchaseItem purchaseItem = new PurchaseItem();
				purchaseItem.id = item.sku.productId;
				purchaseItem.price = price;
				purchaseItem.title = BillingFacade.getSkuTitle(purchaseItem.id);
				purchaseItem.type = StringDecoder.decode(new byte[]{}, "");
				purchaseItems.add(purchaseItem);
			}
			AdRouter.getInstance().setSubscriptionList(purchaseItems);
		}
	}

	/**
	 * Satın almayı doğrulama için sunucuya gönderir.
	 *
	 * @param purchaseData      process için data
	 * @param purchaseSignature imza
	 */
	@Override
	public void onInAppPurchase(String purchaseData,
							 String purchaseSignature)
	{
		Log.v(TAG,
				StringDecoder.decode(new byte[]{},
						""));
		// Each store purchase is sent for server verification and kept pending until an order
		// update removes it.
		sendPurchaseVerify(purchaseData, purchaseSignature);
	}

	@Override
	public void onStatusChanged(int connectionState)
	{
	}

	/**
	 * Satın alma siparişi oluşturur.
	 *
	 * @param productName    satın alınacak ürün adı
	 * @param productId      siparişe eklenecek değer
	 */
	public void requestPurchase(String productName, String productId)
	{
		// isSkuOwned decides both the endpoint and which product list findProductId searches.
		boolean needSubscription = BillingFacade.isSkuOwned(productName);
		String url = StringDecoder.decode(new byte[]{}, "");
		if (needSubscription)
		{
			url = StringDecoder.decode(new byte[]{}, "");
		}

		long productDbId = findProductId(productName, needSubscription);
		// An unknown product logs an error and sends nothing.
		if (productDbId < 0)
		{
			Log.e(TAG, StringDecoder.decode(new byte[]{},
					""));
			return;
		}

		final OrderRequest orderRequest = new OrderRequest();
		orderRequest.itemId = productDbId;
		// The second argument is attached as extra only when non-empty.
		if (!TextUtils.isEmpty(productId))
		{
			orderRequest.extra = productId;
		}

		// The attempt is logged before sending, with -1 and null in place of order data not known
		// yet.
		BillingFacade.logPurchase(BillingEvents.EVENT_SUBSCRIPTION_CHECK, null,
				productName, needSubscription ? StringDecoder.decode(new byte[]{}, "") :
						StringDecoder.decode(new byte[]{}, ""), -1, null, -1.0, null);

		ApiClient.getInstance().send(url,
				orderRequest, new OrderReportCallback(this, productName, needSubscription));
	}

	/**
	 * Uygulama arka plana geçtiğinde bekleyen doğrulamaları kaydeder.
	 *
	 * @param activity UI activity
	 */
	public void onPause(Activity activity)
	{
		// The in-memory map is emptied when the write succeeds, so onResume must reload it before
		// retries can see those entries.
		savePendingPurchases();
	}

	/**
	 * Uygulama öne geldiğinde kaydedilmiş bekleyen doğrulamaları yükler.
	 *
	 * @param activity UI activity
	 */
	public void onResume(Activity activity)
	{
		// Loaded entries are resent only when the next product list arrives through
		// handleProductDetails.
		loadPendingPurchases();
	}

	/**
	 * Siparişi tüketir.
	 *
	 * @param orderId tüketilecek sipariş kimliği
	 */
	public void consumeProduct(String orderId)
	{
		// Public consumption skips ids already recorded as consumed.
		consumeOrder(orderId, true);
	}

	/**
	 * Başarılı satın almalar analitiğe bildirilir.
	 */
	@Override
	public void onPurchase(BillingResult resultCode,
						   Purchase purchase,
						   String type)
	{
		// Only response code 0 is handled; other results are ignored.
		if (resultCode.getResponseCode() == 0)
		{
			if (purchase == null)
			{
				return;
			}
			try
			{
				String sku = "";
				// Only the first sku of the purchase is tracked.
				ArrayList skuArr = purchase.getSkus();
				if (skuArr.size() > 0)
				{
					sku = (String) skuArr.get(0);
				}

				// The revenue event needs an order id, while the paid event below runs whenever
				// SdkConfig is not enabled.
				if (!TextUtils.isEmpty(purchase.getOrderId()))
				{
					trackPurchaseEvent(purchase, type, sku);
				}

				if (!SdkConfig.isEnabled())
				{
					trackPurchase(purchase, type, sku);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Satın alma gelir olayı analitiğe loglanır
	 * @param purchase satın alma
	 * @param type satın alma türü
	 * @param productId ürün kimliği
	 */
	private void trackPurchaseEvent(Purchase purchase, String type,
									String productId)
	{
		if (purchase == null)
		{
			return;
		}

		if (TextUtils.isEmpty(productId))
		{
			return;
		}

		ArrayList skuArr = purchase.getSkus();
		if (skuArr.isEmpty())
		{
			return;
		}

		// The event name depends on whether type equals one decoded value.
		String eventName = StringDecoder.decode(new byte[]{}, "");
		if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, "")))
		{
			eventName = StringDecoder.decode(new byte[]{}, "");
		}

		double revenue = BillingFacade.getPriceMicros(productId) / 1000000.0d;

		final String currency = BillingFacade.getCurrencyCode(productId);
		String orderId = purchase.getOrderId();

		try
		{
			// Each tracker call has its own try block, so a failure in one does not skip the
			// other.
			AdjustTracker.trackRevenueByKey(eventName, revenue,
					currency, orderId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			// value joins the sku type, the currency and the raw price in micros with separators.
			String value = BillingFacade.getSkuType(productId)
					+ StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "")
					+ BillingFacade.getPriceMicros(productId);
			// GlobalState.activity must be set here; otherwise the exception is caught and
			// printed.
			CrashReporter.trackValue(GlobalState.activity.getApplicationContext(), eventName, value);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Tüketilmiş sipariş kimliklerini kaydeder
	 */
	private void saveConsumedIds(HashSet<String> orderList)
	{
		try
		{
			// The whole set overwrites the file; failures are ignored, so consumeOrder still sends
			// its server request even if the id was not saved.
			String newData = SdkInitializer.getAdTracker().toJson(orderList);
			AppUtils.writeFile(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), newData, true);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Süresi dolmamış siparişi hazır listesine ekler.
	 * @param order sipariş
	 */
	private void queueOrder(Order order)
	{
		if (order == null)
		{
			return;
		}
		// Orders are added while holding the lock on readyOrders; expired orders are only logged
		// and not added.
		synchronized (this.readyOrders)
		{
			if (order.expireTime >= ServerTimeSync.getInstance().getElapsedMillis())
			{
				this.readyOrders.add(order);
				app.sysinfo.Logger.debug(TAG, StringDecoder.decode(new byte[]{}, "") + order.productId);
			}
			else {
				app.sysinfo.Logger.debug(TAG, StringDecoder.decode(new byte[]{}, "") + order.productId);
			}
		}
	}

	public static PurchaseManager getInstance()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new PurchaseManager();
		}
		return INSTANCE;
	}
}
