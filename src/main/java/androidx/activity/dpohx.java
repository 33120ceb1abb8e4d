package androidx.activity;

public final class dpohx implements Runnable {
    public final int dpohx;
    public final Object nipkm;

    public dpohx(int kind, Object target) {
        this.dpohx = kind;
        this.nipkm = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 select fixed targets. Any other kind treats nipkm as a FullyDrawnReporter,
        // so kind and target type must agree.
        switch (this.dpohx) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorApi16Impl.gojs((ComponentActivity.ReportFullyDrawnExecutorApi16Impl) this.nipkm);
                return;
            case 1:
                ((ComponentActivity) this.nipkm).invalidateMenu();
                return;
            case 2:
                ComponentDialog.gojs((ComponentDialog) this.nipkm);
                return;
            default:
                FullyDrawnReporter.gojs((FullyDrawnReporter) this.nipkm);
                return;
        }
    }
}
