/*
 * Periodic flush step: each run asks the manager for an immediate flush, then re-arms itself
 * through scheduleDelayedFlush, so every run schedules the next.
 */
package app.device;

class FlushAndRescheduleTask implements Runnable {

    final ReportManager reportManager;

    FlushAndRescheduleTask(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public void run() {
        reportManager.flush();
        reportManager.scheduleDelayedFlush();
    }

}
