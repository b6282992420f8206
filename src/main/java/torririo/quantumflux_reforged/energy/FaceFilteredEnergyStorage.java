package torririo.quantumflux_reforged.energy;

import torririo.quantumflux_reforged.machine.FaceIOMode;

/**
 * One face's view of a machine's storage: INPUT only receives, OUTPUT only extracts,
 * INPUT_OUTPUT does both and NONE neither. Stored and max values pass through. The mode is fixed
 * for the wrapper's lifetime; a mode change builds a new wrapper.
 */
public class FaceFilteredEnergyStorage implements IQFEnergyStorage {

    private final QFEnergyStorage internal;
    private final FaceIOMode mode;

    public FaceFilteredEnergyStorage(QFEnergyStorage internal, FaceIOMode mode) {
        this.internal = internal;
        this.mode = mode;
    }

    private boolean modeReceives() {
        return mode == FaceIOMode.INPUT || mode == FaceIOMode.INPUT_OUTPUT;
    }

    private boolean modeExtracts() {
        return mode == FaceIOMode.OUTPUT || mode == FaceIOMode.INPUT_OUTPUT;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return modeReceives() ? internal.receiveEnergy(maxReceive, simulate) : 0;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return modeExtracts() ? internal.extractEnergy(maxExtract, simulate) : 0;
    }

    @Override
    public int getEnergyStored() {
        return internal.getEnergyStored();
    }

    @Override
    public int getMaxEnergyStored() {
        return internal.getMaxEnergyStored();
    }

    @Override
    public boolean canExtract() {
        return modeExtracts() && internal.canExtract();
    }

    @Override
    public boolean canReceive() {
        return modeReceives() && internal.canReceive();
    }
}
