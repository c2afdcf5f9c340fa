/*
 * Renders the certificate view into a bitmap of the view's own size and passes it to the global
 * helper's share routine.
 */
package callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tortator.heyenglish.view.fragment.exam.GetCertificateExamFragment;

/** The arrow on the certificate's top bar: offers a picture of the certificate to other apps. */
public final class CertificateShareClickListener implements View.OnClickListener {
    public final GetCertificateExamFragment fragment;
    public final int type;

    public CertificateShareClickListener(GetCertificateExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        View certificate = fragment.binding.relativeCertificate;
        // Skipped when detached, since requireContext would throw, or before layout, since a
        // bitmap of zero width or height cannot be created.
        if (!fragment.isAdded() || certificate.getWidth() == 0 || certificate.getHeight() == 0) {
            return;
        }
        // ARGB_8888 takes four bytes a pixel, e.g. a 1000×1400 view needs 5.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(certificate.getWidth(), certificate.getHeight(), Bitmap.Config.ARGB_8888);
        certificate.draw(new Canvas(bitmap));
        fragment.getGlobalHelper().shareBitmap(bitmap, fragment.requireContext());
    }
}
