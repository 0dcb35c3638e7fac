/*
 * A view model holding a repository, plus a fetch-by-id interface whose result may be null.
 */
package details

import androidx.lifecycle.ViewModel

/** Shows one item, fetched from [itemRepository] by id. */
class DetailsViewModel(val itemRepository: ItemRepository) : ViewModel()

/** Fetches an item by id. */
fun interface ItemRepository {
    fun fetch(id: Long): Any?
}
