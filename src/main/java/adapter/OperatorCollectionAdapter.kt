/*
 * Backs a pager with one page per operator. Each page is a vertical RecyclerView built in code.
 * Binding a position fills that page with the operator's servers. The pager adapter only creates
 * and sizes the page lists. OperatorPage turns operator, then countries, then servers into flat
 * ServerItem rows and installs a new ServerAdapter on every bind.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.oblavel.bitbak2024.app.ui.servers.ServerAdapter
import model.ServerItem

/** The server list's pager: one page per operator, listing the servers of all its countries. */
class OperatorCollectionAdapter(
    private val activity: ServerActivity,
    private val operators: ArrayList<OperatorModel>
) : RecyclerView.Adapter<OperatorPage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorPage {
        val list = RecyclerView(activity)
        // The page's root view is the list itself, so the list has to fill the whole page.
        list.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        list.layoutManager = LinearLayoutManager(activity)
        return OperatorPage(list)
    }

    /**
     * Binding a reused page replaces its adapter, so no rows from the previous operator stay on
     * it.
     */
    override fun onBindViewHolder(holder: OperatorPage, position: Int) = holder.bind(operators[position])

    override fun getItemCount(): Int = operators.size
}

/** One operator's page: a row per server, named after its country, with the country's flag. */
class OperatorPage(private val list: RecyclerView) : RecyclerView.ViewHolder(list) {
    fun bind(operator: OperatorModel) {
        // Rows follow the countries in list order, and each country's servers in their order. An
        // operator with no servers gets an empty list.
        val servers = ArrayList<ServerItem>()
        for (country in operator.countries) {
            for (server in country.servers) {
                servers.add(ServerItem(country.name, server.name, server.ping, country.flagUrl, server.ping, server.address))
            }
        }
        list.adapter = ServerAdapter(list.context, servers)
    }
}
