/*
 * A linear layout that inflates a search bar with a text field and a clear button, and passes
 * typing and keyboard submit actions to a SearchView.OnQueryTextListener. initViews must run
 * before the other methods, because the field and button are looked up only there and later code
 * dereferences them with !!. Each text change updates the clear button and reports new text to the
 * listener. A request to show the keyboard while the IME is not active for the field is kept
 * pending and retried when an input connection is created.
 */
package com.nornevex.search.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import com.nornevex.search.R
import kotlin.jvm.JvmOverloads

class CustomHappySearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Read from a string resource in initViews; the queryHint getter falls back to it when no
     * custom hint is set.
     */
    private var defaultQueryHint: String? = null

    private var searchSrcText: AppCompatAutoCompleteTextView? = null
    private var closeButton: ImageView? = null

    private var queryTextListener: SearchView.OnQueryTextListener? = null

    /**
     * True while a keyboard show request waits for the IME; cleared once the keyboard is shown or
     * on any hide request.
     */
    private var imeShowPending = false

    private var currentText: CharSequence? = null

    // Falls back to the default hint when no custom hint was set
    var queryHint: String? = null
        get() = if (field != null) field else this.defaultQueryHint
        set(queryHint) {
            field = queryHint
            // Before initViews the field is null, so the new hint only takes effect once the views
            // exist.
            updateHint()
        }

    /**
     * If a show is pending when a connection is created, the runnable is posted to run after this
     * call returns; removing it first keeps only one queued.
     */
    override fun onCreateInputConnection(editorInfo: EditorInfo?): InputConnection? {
        val conn = super.onCreateInputConnection(editorInfo)
        if (this.imeShowPending) {
            this.removeCallbacks(this.showImeRunnable)
            this.post(this.showImeRunnable)
        }

        return conn
    }

    private val showImeRunnable = Runnable { this@CustomHappySearchView.showSoftInputIfNecessary() }

    private val closeClickListener = OnClickListener { v ->
        if (v === this@CustomHappySearchView.closeButton) {
            this@CustomHappySearchView.clearText()
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
            this@CustomHappySearchView.onTextChanged(s)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Every editor action submits, whatever its actionId, and returning true consumes it.
     */
    private val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            this@CustomHappySearchView.onSubmitQuery()
            true
        }

    /**
     * Holds the last reported text, so the same text arriving twice calls onQueryTextChange only
     * once.
     */
    private var lastQueryText: String? = null // to solve repeated callbacks

    /**
     * Inflates the bar into this layout with attach set to true; views missing from the layout are
     * skipped here.
     */
    fun initViews() {

        LayoutInflater.from(context).inflate(R.layout.search_view_bar_input, this, true);

        this.searchSrcText = this.findViewById(R.id.search_src_text)
        if (this.searchSrcText != null) {
            this.searchSrcText!!.addTextChangedListener(this.textWatcher)
        }

        if (this.searchSrcText != null) {
            this.searchSrcText!!.setOnEditorActionListener(this.editorActionListener)
        }

        if (this.searchSrcText != null) {
            this.searchSrcText!!.isCursorVisible = true
        }


        closeButton = this.findViewById(R.id.search_close_btn)
        if (this.closeButton != null) {
            this.closeButton!!.setOnClickListener(this.closeClickListener)
        }

        this.defaultQueryHint = getContext().getString(R.string.search_input_hint)

        this.updateHint()
    }


    /**
     * Blank input is ignored: "  " has a trimmed length of 0. If the listener returns true it has
     * handled the query and the keyboard stays; otherwise, or with no listener, the keyboard is
     * hidden.
     */
    fun onSubmitQuery() {
        val query = searchSrcText!!.getText()
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (this.queryTextListener != null) {
                val wasSubmitted = queryTextListener!!.onQueryTextSubmit(query.toString())
                if (wasSubmitted) {
                    return
                }
            }
            setImeVisibility(false)
        }
    }

    fun onTextChanged(newText: CharSequence) {
        currentText = searchSrcText!!.getText()
        this.updateCloseButton()
        // lastQueryText starts as null, so the first text is always reported.
        if (this.queryTextListener != null && !TextUtils.equals(newText, lastQueryText)) {
            this.queryTextListener!!.onQueryTextChange(newText.toString())
        }
        lastQueryText = newText.toString()
    }

    /**
     * Hiding cancels any pending show. Showing happens at once only if the IME is active for the
     * field; otherwise it is marked pending for onCreateInputConnection.
     */
    fun setImeVisibility(visible: Boolean) {
        val imm = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!visible) {
            imeShowPending = false
            this.removeCallbacks(this.showImeRunnable)
            imm.hideSoftInputFromWindow(getWindowToken(), 0)
        } else if (imm.isActive(searchSrcText)) {
            imeShowPending = false
            this.removeCallbacks(this.showImeRunnable)
            imm.showSoftInput(searchSrcText, 0)
        } else {
            imeShowPending = true
        }
    }

    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        queryTextListener = listener
    }

    /**
     * Returns true whether or not focus was actually taken.
     */
    fun showFocus(): Boolean {
        requestFocus()
        if (searchSrcText != null) {
            searchSrcText!!.requestFocus()
        }
        return true
    }


    /**
     * Shows the keyboard against this layout, not the field, and only when a show is pending.
     */
    fun showSoftInputIfNecessary() {
        if (this.imeShowPending) {
            val imm = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this@CustomHappySearchView, 0)
            this.imeShowPending = false
        }
    }

    /**
     * Emptying the field makes the text watcher hide the close button and report "" to the
     * listener; focus and the keyboard then return to the field.
     */
    fun clearText() {
        if (!TextUtils.isEmpty(searchSrcText!!.text)) {
            searchSrcText!!.setText("")
            searchSrcText!!.requestFocus()
            this.setImeVisibility(true)
        }
    }

    fun updateCloseButton() {
        val hasText = !TextUtils.isEmpty(this.searchSrcText!!.getText())
        this.closeButton!!.visibility = if (hasText) VISIBLE else GONE
        val closeButtonImg: Drawable? = this.closeButton!!.drawable
        // The drawable gets the enabled state while there is text and the empty state set
        // otherwise.
        closeButtonImg?.setState(if (hasText) ENABLED_STATE_SET else EMPTY_STATE_SET)
    }

    fun updateHint() {
        // Goes through the getter, so the default hint is used when no custom hint was set.
        val hint: CharSequence? = this.queryHint
        if (searchSrcText != null) {
            searchSrcText!!.hint = hint
        }
    }
}
