/*
 * Appends the text of one of the URL screen's prefix or suffix labels to the input view on click,
 * so tapping a label inserts that label's text. Kinds 0, 1 and 2 read tvPrefix1, tvPrefix2 and
 * tvPrefix3, and every other value, negatives included, reads tvSuffix1.
 */
package com.evdanor.scanner.ui.create.internal;

import android.view.View;

import com.evdanor.scanner.databinding.FragmentCreateUrlsBinding;

// Click handlers of CreateUrlFragment; kind selects the handler.
public final class CreateUrlClickListener implements View.OnClickListener {
    public final FragmentCreateUrlsBinding binding;
    public final int kind;

    public CreateUrlClickListener(FragmentCreateUrlsBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The label's text is read at click time, so a label changed after the listener
                // was set still inserts its current text.
                binding.viewInput.appendText(binding.tvPrefix1.getText().toString());
                return;
            case 1:
                binding.viewInput.appendText(binding.tvPrefix2.getText().toString());
                return;
            case 2:
                binding.viewInput.appendText(binding.tvPrefix3.getText().toString());
                return;
            default:
                binding.viewInput.appendText(binding.tvSuffix1.getText().toString());
                return;
        }
    }
}
