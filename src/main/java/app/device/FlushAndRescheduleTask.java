package app.device;

class FlushAndRescheduleTask implements Runnable {

    final ReportManagerBase reportManager;

    FlushAndRescheduleTask(ReportManagerBase reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public void run() {
        reportManager.flush();
        reportManager.scheduleDelayedFlush();
    }

}
