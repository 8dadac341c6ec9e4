/*
 * Exposes greeting text that follows the section index: each setIndex call updates _index, and
 * Transformations.map turns it into "Hello world from section: N".
 */
package co.mimelix.yellorecruiter.yoda.addcandidate.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {

    private val _index = MutableLiveData<Int>()
    val text: LiveData<String> = Transformations.map(_index) {
        "Hello world from section: $it"
    }

    fun setIndex(index: Int) {
        _index.value = index
    }
}
