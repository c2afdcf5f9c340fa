/*
 * Click listener that pops the navigation back stack on every tap; when nothing is left to pop,
 * NavController returns false and the screen stays.
 */
package clicks;

import android.view.View;

import com.tortator.heyenglish.view.fragment.exam.GetCertificateExamFragment;

/** Back on the certificate: returns to the screen before it. */
public final class CertificateBackClickListener implements View.OnClickListener {
    public final GetCertificateExamFragment fragment;
    public final int type;

    public CertificateBackClickListener(GetCertificateExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        fragment.getNavController().popBackStack();
    }
}
