package com.solvalin.unzip.bean.pay

/** Alipay's payment result map: resultStatus ("9000" is paid) and result, the signed answer. */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
}
