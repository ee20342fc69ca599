/*
 * Reports a Throwable as one tracking request. The constructor fills an ExceptionRequest with the
 * top stack frame, the throwable's toString text and a fatal flag, then marks it gathered so send
 * can dispatch it. The static track methods check the exception setting before building anything.
 * isEnabled chooses the error or the exception setting according to isError.
 */
package unnamed;

public class ExceptionTrack extends TrackingBase<ExceptionRequest> {
    private final boolean isError;

    private ExceptionTrack(@NotNull Throwable throwable, boolean isError) {
        // isError picks the track type, so fatal reports are filed under TRACK_ERROR and the rest
        // under TRACK_EXCEPTION.
        super(new ExceptionRequest(), isError ? TrackType.TRACK_ERROR : TrackType.TRACK_EXCEPTION);
        this.isError = isError;

        // Location is the top stack frame as class.method:line, for example "a.B.run:42", or empty
        // when the trace has no frame.
        StackTraceElement[] stack = throwable.getStackTrace();
        String location = stack.length == 0 ? "" : stack[0].getClassName() + '.' + stack[0].getMethodName() + ':' + stack[0].getLineNumber();
        String errorMessage = throwable.toString();

        request.setLocation(location);
        request.setExceptionText(errorMessage);
        request.setFatal(isError);
        markGathered();
    }

    private ExceptionTrack(@NotNull Throwable throwable, @NotNull String message, boolean isError) {
        this(throwable, isError);
        // The message is added after the delegated constructor has already marked the request
        // gathered; the state stays GATHERED.
        request.setMessage(message);
    }

    public static void track(@NotNull Throwable throwable, boolean isError) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_EXCEPTION)) return;

        new ExceptionTrack(throwable, isError).send();
    }

    public static void trackWithMessage(@NotNull Throwable throwable, @NotNull String message, boolean isError) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_EXCEPTION)) return;

        new ExceptionTrack(throwable, message, isError).send();
    }

    @Override
    public boolean isEnabled() {
        return isError && TrackingSettings.isEnabled(TrackType.TRACK_ERROR) || !isError && TrackingSettings.isEnabled(TrackType.TRACK_EXCEPTION);
    }
}
