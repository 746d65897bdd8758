/*
 * Holds the grid row binding so OrgAdapter can fill its views directly.
 */
package co.tallato.authentication.delete_account

import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.AccountDeleteGridItemsBinding

class OrgViewHolder(val binding: AccountDeleteGridItemsBinding) :
    RecyclerView.ViewHolder(binding.root)
