/*
 * Creates the YodaService proxy on first access, which needs YodaRetrofitSingleton.init called
 * beforehand.
 */
package co.mimelix.yellorecruiter.yoda.networking

object YodaClient {
    val api : YodaService = YodaRetrofitSingleton.getRetrofitService().create(YodaService::class.java)
}
