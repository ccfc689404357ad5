/*
 * Two plain methods that build result strings from their arguments, each annotated so the logging
 * aspect records it as a server or client call with its sequence code and description.
 */
package com.syneria.logcompontent.example;

import com.syneria.logcompontent.annotation.ACCLogClientWriter;
import com.syneria.logcompontent.annotation.ACCLogServerWriter;

public class OrderServiceImpl implements OrderService {

	@ACCLogServerWriter(seq = "1", description = "query an order")
	public String queryOrder(String orderId) {
		return "order " + orderId + " shipped";
	}

	@ACCLogClientWriter(seq = "2", description = "place an order")
	public String placeOrder(String userId, int count) {
		return "placed " + count + " for " + userId;
	}
}
