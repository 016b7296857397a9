package client.screen.api.owner.contract.base.types

/** Something that belongs to one screen. */
interface ScreenOwner
